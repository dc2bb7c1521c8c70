/*
 * Grid adapter that flips LeagueModel.selected in the caller's list. Its own notifyDataSetChanged
 * takes a snapshot of the selection that cancelChange can restore. Every other method refreshes
 * through super.notifyDataSetChanged, which leaves that snapshot untouched. The bulk setters and
 * cell taps change the models directly, and GetSelectedLeague reads back the names.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.model.LeagueModel;
import com.dunyuan.vcsport.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of leagues for the league panel; tapping a cell toggles it. It wraps the caller's list,
 * which the caller refills and then notifies when the panel opens.
 */
public class LeagueAdapter extends BaseAdapter {
    /**
     * SetBigFiveSelect matches these by exact name, and it deselects every league with any other
     * name.
     */
    private static final List<String> BIG_FIVE = Arrays.asList("英超", "西甲", "意甲", "德甲", "法甲");

    private final Context context;
    private final ArrayList<LeagueModel> list;
    /**
     * Holds the selection at the last overriding notifyDataSetChanged, by the same indices as
     * list; it stays empty until that first call, so cancelChange then restores nothing.
     */
    private final ArrayList<Boolean> openedSelection = new ArrayList<>();

    public LeagueAdapter(Context context, ArrayList<LeagueModel> list) {
        this.context = context;
        this.list = list;
    }

    /** Called by the screen after it refills the list: keeps that selection for cancelChange. */
    @Override
    public void notifyDataSetChanged() {
        openedSelection.clear();
        for (LeagueModel league : list) {
            openedSelection.add(league.selected);
        }
        super.notifyDataSetChanged();
    }

    /** true selects every league (全选), false inverts the selection (反选). */
    public void SetAllSelect(boolean all) {
        for (LeagueModel league : list) {
            // With all true every league becomes selected; with all false, selected true becomes
            // false and false becomes true.
            league.selected = all || !league.selected;
        }
        super.notifyDataSetChanged();
    }

    public void SetBigFiveSelect() {
        for (LeagueModel league : list) {
            league.selected = BIG_FIVE.contains(league.name);
        }
        super.notifyDataSetChanged();
    }

    public ArrayList<String> GetSelectedLeague() {
        ArrayList<String> names = new ArrayList<>();
        for (LeagueModel league : list) {
            if (league.selected) {
                names.add(league.name);
            }
        }
        return names;
    }

    public void cancelChange() {
        // The loop runs over the snapshot's size, so list.get throws if the list has shrunk since
        // the snapshot; leagues added after it keep their current state.
        for (int i = 0; i < openedSelection.size(); i++) {
            list.get(i).selected = openedSelection.get(i);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 20, 0, 20);
        }
        final LeagueModel league = list.get(position);
        cell.setText(league.name);
        int theme = context.getResources().getColor(R.color.second_theme_color);
        int white = context.getResources().getColor(R.color.color_white_ffffff);
        cell.setBackgroundColor(league.selected ? theme : white);
        cell.setTextColor(league.selected ? white : theme);
        // The listener is set again on every bind, so a recycled cell toggles the league now shown
        // at its position; calling super keeps the open-time snapshot.
        cell.setOnClickListener(v -> {
            league.selected = !league.selected;
            super.notifyDataSetChanged();
        });
        return cell;
    }
}
