/*
 * A full-screen selection dialog over a list of SelectData items, shown in a grid of toggle chips
 * plus bulk buttons for select-all, invert and a fixed set of ten league names. The static open()
 * stores the list and callback in static fields, records which names are selected, then starts the
 * activity, whose ViewInit builds the adapter over that same list. Selection lives in the
 * SelectData objects themselves, shared by the caller, the adapter and every button. Confirm
 * collects the selected names and passes them to the callback with code 0; cancel restores the
 * recorded selection and reports nothing.
 */
package com.brarevio.lotterymanNew.ui.match.Widgets;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarevio.lotterymanNew.ui.base.BaseActivity;
import com.brarevio.lotterymanNew.ui.match.Adapter.MatchAdapter;
import com.brarevio.lotterymanNew.ui.match.Data.SelectData;
import com.brarevio.lotterymanNew.utils.CommonCallBack;
import com.dunyuan.vcsport.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FlitterDialogActivity extends BaseActivity {
    private MatchAdapter adapter;
    private TextView tv_five_match;
    private TextView tv_all_select;
    private TextView tv_inverse_select;
    private TextView tv_cancel;
    private TextView tv_true;

    private GridView gv_game_select;
    /**
     * These are static because open() is static and the activity instance is created later by
     * startActivity; they keep their values after the activity finishes.
     */
    private static CommonCallBack mCallBack;
    private static List<SelectData> matchList = new ArrayList<>();
    /**
     * Names selected when open() ran; confirm clears and refills this same list and hands it to
     * the callback, and the next open() clears it again.
     */
    private static List<String> selectList = new ArrayList<>();

    public static void open(Activity activity, List<SelectData> matchList, List<String> selectList, CommonCallBack callBack) {
        // If the activity, callback or list is null the call does nothing: no screen opens and the
        // callback is never invoked.
        if (activity != null && callBack != null&& matchList!=null) {
            mCallBack = callBack;
            // Shares the caller's list. Grid taps and the bulk buttons edit the caller's objects
            // in place; cancel puts back the selection that initSelect records here.
            FlitterDialogActivity.matchList = matchList;
            Log.d("matchList", "matchList====" + FlitterDialogActivity.matchList.size());

            // Must run before any edits so cancel can restore the state the user started from.
            initSelect();
            Intent intent = new Intent(activity, FlitterDialogActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Restore works by name, so if two items share a name and only one was selected, cancel
     * selects both.
     */
    private static void initSelect() {
        selectList.clear();
        for (int i = 0; i < matchList.size(); i++) {
            if (matchList.get(i).isSelected()) {
                selectList.add(matchList.get(i).getName());
            }
        }
    }

    @Override
    protected void Destroy() {

    }

    @Override
    protected void AppInit() {
        // ViewInit's lookups need this layout to be set already.
        setContentView(R.layout.activity_flitter_dialog);
    }

    @Override
    protected void DataInit() {

    }

    @Override
    protected void ViewInit() {
        tv_five_match = findViewById(R.id.tv_five_match);
        tv_all_select = findViewById(R.id.tv_all_select);
        tv_inverse_select = findViewById(R.id.tv_inverse_select);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_true = findViewById(R.id.tv_true);
        gv_game_select = findViewById(R.id.gv_game_select);
        // The adapter gets the same static list, so chip taps edit the very objects the buttons
        // below read and change.
        adapter = new MatchAdapter(mContext, matchList);
        gv_game_select.setAdapter(adapter);
    }

    @Override
    protected void ViewListen() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: A selected and B not at open; the user selects B and deselects A;
                // cancel sets A back to true and B to false. The callback is not called.
                for (SelectData data : matchList) {
                    data.setSelected(selectList.contains(data.getName()));
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt in list order from the current flags, so the result always reflects the
                // latest taps and bulk buttons.
                selectList.clear();
                for (int i = 0; i < matchList.size(); i++) {
                    if (matchList.get(i).isSelected()) {
                        selectList.add(matchList.get(i).getName());
                    }
                }
                if (mCallBack != null) {
                    mCallBack.onResult(0, selectList);
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Select only the five major leagues (short and full names)
        tv_five_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < matchList.size(); i++) {
                    // The match is exact string equality, and every non-matching item is
                    // deselected, so this replaces the selection rather than adding to it.
                    if (matchList.get(i).getName().equals("英超")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("德甲")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("西甲")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("意甲")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("法甲")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("英格兰超级联赛")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("德国甲级联赛")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("西班牙甲级联赛")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("意大利甲级联赛")) {
                        matchList.get(i).setSelected(true);
                    } else if (matchList.get(i).getName().equals("法国甲级联赛")) {
                        matchList.get(i).setSelected(true);
                    } else {
                        matchList.get(i).setSelected(false);
                    }
                }
                // The items were changed outside the adapter, so the grid must be told to redraw.
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < matchList.size(); i++) {
                    matchList.get(i).setSelected(true);
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_inverse_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips each item; applying it twice returns the original selection.
                for (int i = 0; i < matchList.size(); i++) {
                    if (matchList.get(i).isSelected()) {
                        matchList.get(i).setSelected(false);
                    } else {
                        matchList.get(i).setSelected(true);
                    }
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
