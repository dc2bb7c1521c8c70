/*
 * Fetches the article summaries for the game code of the given GameModel and shows them as a
 * ListView with one TextView row per item. Each successful, non-null response replaces allList.
 * showSelected then copies into showList the items whose league is in selectLeagues, or all items
 * when selectLeagues is null, and notifies the adapter. The adapter reads only showList. Every
 * load ends in refreshFinish, whether it succeeded, got an unsuccessful response or failed.
 * getLeagues rebuilds the league choices from allList, so it reflects the latest load.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.listen.OnRefreshFinishListener;
import com.brarevio.lottery.model.ForecastInfoModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.LeagueModel;
import com.brarevio.lottery.uitl.MyRetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import cn.vipc.www.data.NetworkService;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The article summaries of one game code, one row per match. It loads on creation and on
 * loadData(); setSelectMatch keeps only the given leagues.
 */
public class SummaryListView extends ListView {
    private final GameModel gameModel;
    /**
     * allList holds the whole of the last non-null response and showList holds the filtered subset
     * the adapter draws from. Both are changed in place, never reassigned, so the adapter always
     * reads the current list.
     */
    private final List<ForecastInfoModel> allList = new ArrayList<>();
    private final List<ForecastInfoModel> showList = new ArrayList<>();
    /**
     * A null value means no filter: every row is shown and every league counts as selected in
     * getLeagues.
     */
    private ArrayList<String> selectLeagues;
    private OnRefreshFinishListener onRefreshFinishListener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return showList.size();
        }

        @Override
        public Object getItem(int position) {
            return showList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row view comes from this method, so a recycled convertView is always a
            // TextView and the cast holds.
            TextView row = convertView == null ? new TextView(getContext()) : (TextView) convertView;
            ForecastInfoModel item = showList.get(position);
            row.setPadding(24, 16, 24, 16);
            // The first line holds the league and match time. The second holds the home and away
            // teams and the article count followed by 篇, so a count of 3 ends in "3篇".
            row.setText(item.league + "  " + item.matchtime + "\n" + item.home + " VS " + item.away + "  " + item.count + "篇");
            return row;
        }
    };

    public SummaryListView(Context context, GameModel gameModel) {
        super(context);
        this.gameModel = gameModel;
        setAdapter(adapter);
        // The first request starts as soon as the view is built. If no listener has been set by
        // the time the callback runs, refreshFinish does nothing.
        loadData();
    }

    public void setOnRefreshFinishListener(OnRefreshFinishListener listener) {
        onRefreshFinishListener = listener;
    }

    public void loadData() {
        // Each call sends a new request and earlier ones are not cancelled, so whichever
        // successful response arrives last decides the rows.
        Call<List<ForecastInfoModel>> call = NetworkService.INSTANCE.getCmsService().getArticleSummaries(gameModel.gameCode);
        call.enqueue(new MyRetrofitCallback<List<ForecastInfoModel>>() {
            @Override
            protected void responseSuccessful(Response<List<ForecastInfoModel>> response) {
                super.responseSuccessful(response);
                // A null body keeps the previous rows on screen but still falls through to
                // refreshFinish.
                if (response.body() != null) {
                    allList.clear();
                    allList.addAll(response.body());
                    showSelected();
                }
                // All three callback paths end here, so a listener hears the end of every load
                // whatever its outcome.
                refreshFinish();
            }

            @Override
            protected void responseFail(Response<List<ForecastInfoModel>> response) {
                super.responseFail(response);
                refreshFinish();
            }

            @Override
            public void onFailure(Call<List<ForecastInfoModel>> call, Throwable t) {
                super.onFailure(call, t);
                refreshFinish();
            }
        });
    }

    private void refreshFinish() {
        if (onRefreshFinishListener != null) {
            onRefreshFinishListener.OnRefreshFinish();
        }
    }

    /** One entry per league of the loaded summaries, selected when its rows are shown. */
    public ArrayList<LeagueModel> getLeagues() {
        // Leagues keep their first-seen order in allList. For rows in leagues A, B, A with
        // selectLeagues [B], the result is [A unselected, B selected]. The names list only removes
        // duplicates, and each contains call scans it linearly.
        ArrayList<LeagueModel> leagues = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ForecastInfoModel item : allList) {
            if (!names.contains(item.league)) {
                names.add(item.league);
                leagues.add(new LeagueModel(item.league, selectLeagues == null || selectLeagues.contains(item.league)));
            }
        }
        return leagues;
    }

    /**
     * The caller's list is stored as is, so later changes to it affect later filtering. Passing
     * null clears the filter and shows every row.
     */
    public void setSelectMatch(ArrayList<String> leagues) {
        selectLeagues = leagues;
        showSelected();
    }

    private void showSelected() {
        // The list is rebuilt from allList each time, so it is correct both after a new load and
        // after a filter change.
        showList.clear();
        for (ForecastInfoModel item : allList) {
            if (selectLeagues == null || selectLeagues.contains(item.league)) {
                showList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
