/*
 * A football match list screen for one tab, chosen by the "tag" argument. It loads matches for one
 * selected day and one match status, or the saved matches for the "关注" tab, and shows them in a
 * list that can be narrowed by league. The tag sets the shared category GameDataCenter.FOOT_BALL
 * whenever the page becomes visible. getData then asks GameDataManager for data, and its callback
 * runs replaceGameData, which reads the cached result back and rebuilds the league lists for the
 * filter dialog. The day strip, the status drop-down and the filter dialog all write the
 * fragment's state, and then either reload or re-filter the rows already loaded.
 */
package com.brarevio.lotterymanNew.ui.match.v2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.lottery.uitl.AntiShakeUtils;
import com.brarevio.lottery.uitl.DateUtil;
import com.brarevio.lottery.uitl.LogUtil;
import com.brarevio.lotteryman.LoginActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.manager.GameDataManager;
import com.brarevio.lotterymanNew.model.GameTextSelModel;
import com.brarevio.lotterymanNew.model.GameTypeModel;
import com.brarevio.lotterymanNew.ui.base.BaseListFragment;
import com.brarevio.lotterymanNew.ui.match.Data.GameDataCenter;
import com.brarevio.lotterymanNew.ui.match.Data.MatchData;
import com.brarevio.lotterymanNew.ui.match.Data.SelectData;
import com.brarevio.lotterymanNew.ui.match.Widgets.FlitterDialogActivity;
import com.brarevio.lotterymanNew.utils.CommonCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dunyuan.vcsport.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the selected day, status code and league choice in fields. It also reads and writes
 * process-wide static state in GameDataCenter and LotteryManApplication, which other fragments
 * share, so the category in use is whatever tab last set it.
 */
public class FootballListFragment2 extends BaseListFragment<GameListAdapter2> {
    private View v_touch;
    private TextView tv_date;
    private ImageView iv_calender;
    /**
     * The first ten characters of the selected day label. getData uses it, with each "-" replaced
     * by "/", as the start of the requested range.
     */
    private String currentDay = DateUtil.getCurrentyyyyMMddDate();
    /**
     * The full label of the selected day, as it appears in the date list. Selection matching in
     * onDateChange compares against this whole string.
     */
    private String currentDay1;
    private String currentStatus;
    private RecyclerView recycler_date;
    private RecyclerView recycler_status;
    private DateSelAdapter dateAdapter;
    private StatusSelAdapter statusAdapter;
    private TextView tv_status;
    private View cv_status;
    /**
     * Rebuilt by refreshDate as 15 past days, then today, then 7 future days: 23 labels, with
     * today at index 15.
     */
    private ArrayList<String> daysList;
    private String gameCode;
    private String type;
    private String tag;

    private String pasDay = DateUtil.getCurrentyyyyMMddDate();
    private String nexDay = DateUtil.getCurrentyyyyMMddDate();


    /**
     * Every match of the last load. refreshData filters this list into selectedMatches.
     */
    private List<MatchData.DataData.ListData> matches = new ArrayList<>();
    /**
     * The rows the adapter shows. Collection callbacks index into this list by adapter position.
     */
    private List<MatchData.DataData.ListData> selectedMatches = new ArrayList<>();

    /**
     * The league options handed to the filter dialog. getFData copies them from the list for the
     * current category just before the dialog opens.
     */
    private List<SelectData> FilterList = new ArrayList<>();
    /**
     * League names the dialog returned last. It survives reloads but is applied only when
     * refreshData runs after the dialog.
     */
    List<String> selectedFilterList = new ArrayList<>();

    /**
     * League options built from the last load. Only the list for the category active at load time
     * is filled; the other two stay empty.
     */
    private List<SelectData> AllList = new ArrayList<>();
    private List<SelectData> JinList = new ArrayList<>();
    private List<SelectData> BeiList = new ArrayList<>();
    private int matchId = 0;
    /**
     * Server status code sent with each match load: 1 for "全部", 2 for "比赛中", 3 for "已完场", 4 for
     * "未开赛", as set by onStatusChange.
     */
    private int status = 1;
    /**
     * page stays 1 and pageSize stays 1000, so each load asks for a single page of at most 1000
     * items, and load-more is disabled in initSrl.
     */
    private int page = 1;
    private int pageSize = 1000;

    /**
     * Compared with incoming GameTypeModel events, so only a change of type is acted on.
     */
    private int gameType = 1; //赛事类别全局标识 ，0为全部

    private int footballType = 0;
    private int basketballType = 0;

    private ImageView rightMenuIv;
    /**
     * Random per-instance id. It is written to LotteryManApplication.pageUuid so that only the
     * first fragment handling a type-0 event while pageUuid is empty reloads.
     */
    private String targetId = UUID.randomUUID().toString();
    private List<Integer> mFilter = new ArrayList<>();


    /**
     * Puts the three strings into the arguments bundle, which initArgs reads back. A missing key
     * becomes "".
     */
    public static FootballListFragment2 getInstance(String tag, String type, String gameCode) {
        FootballListFragment2 fragment = new FootballListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("type", type);
        bundle.putString("gameCode", gameCode);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void onFirstInitData() {
        Log.d("onFirstInitData", tag);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        this.tag = getArguments() != null ? getArguments().getString("tag", "") : "";
        this.type = getArguments() != null ? getArguments().getString("type", "") : "";
        this.gameCode = getArguments() != null ? getArguments().getString("gameCode", "") : "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GameTypeModel event) {
        //刷新游戏类型
        try {
            if (LotteryManApplication.topIndex == 0) {
                Log.d("切换tab", "切换tab" + LotteryManApplication.topIndex);
                //首次进入时才同步赛事类别
                if (gameType != event.type) {
                    if (event.type == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //筛选条隐藏
                                recycler_status.setVisibility(View.GONE);
                                recycler_date.setVisibility(View.GONE);
                                v_touch.setVisibility(View.GONE);
                            }
                        });
                        if (!LotteryManApplication.isSimple) {
                            gameType = event.type;
                            GameDataCenter.FOOT_BALL = event.type;

                            if (GameDataCenter.FOOT_BALL == 0 && "".equals(LotteryManApplication.pageUuid)) {
                                GameDataCenter.FOOT_BALL = 0;
                                refreshDate();
                                getData();
                                LotteryManApplication.pageUuid = targetId;
                            }


                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                Log.d("setUserVisibleHint", "setUserVisibleHint=====" + tag);
                if (tag != null && tag.equals("全部")) {
                    GameDataCenter.FOOT_BALL = 0;
                } else if (tag != null &&
                        (tag.equals("竞足") || tag.equals("热门"))) {
                    GameDataCenter.FOOT_BALL = 1;
                } else if (tag != null &&
                        (tag.equals("北单") || tag.equals("焦点"))) {
                    GameDataCenter.FOOT_BALL = 2;
                } else if (tag != null && tag.equals("关注")) {
                    GameDataCenter.FOOT_BALL = 3;
                }
                refreshDate();
                getData();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Rebuilds the day labels and the status options, then selects a default day and "全部". Both
     * adapters are null-checked because initData may run before initWidget has created them. It
     * does not load data; callers call getData afterwards.
     */
    private void refreshDate() {
        daysList = new ArrayList<>();
        List<String> passDays = new ArrayList<>();
        List<String> futureDays = new ArrayList<>();

        currentDay = DateUtil.getCurrentyyyyMMddDate();
        currentDay1 = DateUtil.getCurrentDay();

        // i counts down from 15 to 1, so past days run oldest first. The list then reads from 15
        // days ago to 7 days ahead.
        for (int i = 15; i > 0; i--) {
            passDays.add(DateUtil.getPassDay(i));
        }

        for (int i = 1; i < 8; i++) {
            futureDays.add(DateUtil.getFutureDay(i));
        }

        daysList.addAll(passDays);
        daysList.add(currentDay1);
        daysList.addAll(futureDays);

        LogUtil.e(daysList.toString());

        List<GameTextSelModel> dates = new ArrayList<>();
        for (String day : daysList) {
            // Marks today as selected in the model list. onDateChange below may move the selection
            // to yesterday.
            if (day.equals(currentDay1)) {
                dates.add(new GameTextSelModel(day, true));
            } else {
                dates.add(new GameTextSelModel(day, false));
            }
        }


        if (dateAdapter != null) {
            dateAdapter.setNewInstance(dates);
        }

        long timeNow = System.currentTimeMillis();
        long timeBE = System.currentTimeMillis();


        try {
            timeNow = System.currentTimeMillis();
            // Noon of the current day as a timestamp. If parsing throws, both times stay at "now",
            // the difference is 0 and today is chosen.
            timeBE = DateUtil.dateToStamp(DateUtil.getCurrentyyyyMMddDateStr() + " 12:00:00", "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Before 12:00 the default is yesterday, index 14 of the 23 labels. At 12:00 or later it
        // is today, index 15. For example, at 11:30 timeNow minus timeBE is negative, so
        // getPassDay(1) is chosen.
        if (timeNow - timeBE >= 0) {
            //12点以后展示今天
            currentDay1 = DateUtil.getCurrentDay();
            Log.d("TimeBE", "TimeBE是今天");
        } else {
            //12点之前展示前一天
            currentDay1 = DateUtil.getPassDay(1);
            Log.d("TimeBE", "TimeBE前一天");
        }


        //默认选中当前日期
        onDateChange(currentDay1);

        // Option order here only affects display. The numeric code comes from the text in
        // onStatusChange.
        List<GameTextSelModel> texts = new ArrayList<>();
        texts.add(new GameTextSelModel("全部", true));
        texts.add(new GameTextSelModel("比赛中", false));
        texts.add(new GameTextSelModel("已完场", false));
        texts.add(new GameTextSelModel("未开赛", false));


        if (statusAdapter != null) {
            statusAdapter.replaceData(texts);
        }
        currentStatus = "全部";

        onStatusChange(currentStatus);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        try {
            //刷新细分标签赛事信息
            if (event.equals("football")) {
                refreshDate();
                getData();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Load callback target. It reads the cached result through getDataByDate, not the callback
     * object. On a day with matches it shows all of them and rebuilds the league lists. An earlier
     * league choice is not reapplied here, so the full day shows until the dialog returns again.
     * The refresh indicator is stopped in finally on every path, including the early return.
     */
    private void replaceGameData() {
        try {
            MatchData data = getDataByDate();
            if (data == null || data.getData() == null || data.getData().getList() == null
                    || data.getData().getList().size() <= 0) {
                // A null result, null inner data, a null list or an empty list all take this
                // branch.
                Log.d("MatchData", "MatchData111" + " ==0");
                // An empty day leaves no matches to filter.
                matches.clear();
                mAdapter.setNewInstance(null);
                mAdapter.setEmptyView(R.layout.layout_empty_view1);
                return;
            }
            matches.clear();
            matches.addAll(data.getData().getList());
            Log.d("MatchData", "MatchData" + " ==" + matches.size());

            // Starts unfiltered: selectedMatches becomes a copy of all matches before the adapter
            // is given it.
            selectedMatches.clear();
            selectedMatches.addAll(matches);

            mAdapter.setNewInstance(selectedMatches);
            mAdapter.notifyDataSetChanged();
            // Runs after matches is filled because it derives the league options from that list.
            getFilData();

            Log.d("selectedMatches", "selectedMatches" + selectedMatches.size());

        } catch (Exception e) {
            Log.d("MatchData", "MatchData Exception" + " ==" + matches.size());
            mAdapter.setNewInstance(null);
            mAdapter.setEmptyView(R.layout.layout_empty_view1);
            e.printStackTrace();
            refreshFinish();
        } finally {
            refreshFinish();
        }

    }

    /**
     * Picks the league options for the current category: 0 uses AllList, 1 uses JinList, 2 uses
     * BeiList. For category 3 FilterList is left as it was.
     */
    private void getFData() {
        if (GameDataCenter.FOOT_BALL == 0) {
            FilterList.clear();
            FilterList.addAll(AllList);
        } else if (GameDataCenter.FOOT_BALL == 1) {
            FilterList.clear();
            FilterList.addAll(JinList);
        } else if (GameDataCenter.FOOT_BALL == 2) {
            FilterList.clear();
            FilterList.addAll(BeiList);
        }
    }

    /**
     * Collects distinct non-null league names in first-seen order while topIndex is 0. For
     * example, leagues A, B, A give two options, A then B, both pre-selected. They go into the
     * list for the current category; category 3 gets none. Outside topIndex 0 the three lists keep
     * their old contents.
     */
    private void getFilData() {
        if (LotteryManApplication.topIndex == 0) {
            List<String> leagues = new ArrayList<>();
            AllList.clear();
            JinList.clear();
            BeiList.clear();

            for (int i = 0; i < matches.size(); i++) {
                if (matches.get(i).getLeague() != null) {
                    if (!leagues.contains(matches.get(i).getLeague())) {
                        leagues.add(matches.get(i).getLeague());
                    }
                }
            }

            for (String league : leagues) {
                SelectData option = new SelectData();
                option.setName(league);
                option.setSelected(true);
                Log.d("Set", "Set===" + leagues.size());
                if (GameDataCenter.FOOT_BALL == 0) {
                    AllList.add(option);
                } else if (GameDataCenter.FOOT_BALL == 1) {
                    JinList.add(option);
                } else if (GameDataCenter.FOOT_BALL == 2) {
                    BeiList.add(option);
                }

            }
        }
    }


    /**
     * Reads the cached result from GameDataManager, using the collection cache in category 3. When
     * the cache is empty it starts another load and returns an empty MatchData, so replaceGameData
     * takes its empty branch instead of failing on null.
     */
    private MatchData getDataByDate() throws ParseException {
        MatchData matchData = new MatchData();

        //关注页取收藏数据
        if (GameDataCenter.FOOT_BALL == 3) {
            matchData = GameDataManager.getInstance().getCollectData(type);
        } else {
            matchData = GameDataManager.getInstance().getData(type);
        }

        if (matchData == null) {
            getData();
        }


        if (matchData == null) {
            matchData = new MatchData();
        }

        return matchData;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rightMenuIv = root.findViewById(R.id.rightMenuIv);
        v_touch = root.findViewById(R.id.v_touch);
        tv_date = root.findViewById(R.id.tv_date);
        iv_calender = root.findViewById(R.id.iv_calender);
        tv_date = root.findViewById(R.id.tv_date);
        View cv_pass_date = root.findViewById(R.id.cv_pass_date);
        View cv_future_date = root.findViewById(R.id.cv_future_date);
        recycler_date = root.findViewById(R.id.recycler_date);
        recycler_date.setLayoutManager(new LinearLayoutManager(getActivity()));
        dateAdapter = new DateSelAdapter(R.layout.item_game_text_sel);
        recycler_date.setAdapter(dateAdapter);

        // Closes any open drop-down, then refreshes FilterList before opening the dialog.
        // AntiShakeUtils drops repeated taps within its short interval. The dialog reports result
        // 0 with a list of league names, which replaces selectedFilterList and re-filters the rows
        // without a network load.
        rightMenuIv.setOnClickListener(view -> {
            recycler_status.setVisibility(View.GONE);
            recycler_date.setVisibility(View.GONE);
            v_touch.setVisibility(View.GONE);
            getFData();
            if (AntiShakeUtils.canResponseShrotClick()) {
                AntiShakeUtils.updateLastClickTime();
                FlitterDialogActivity.open(getActivity(), FilterList, selectedFilterList, new CommonCallBack() {
                    @Override
                    public void onResult(int what, Object obj) {
                        if (what == 0) {
                            List<String> data = (List<String>) obj;
                            selectedFilterList.clear();
                            selectedFilterList.addAll(data);
                            refreshData();

                        }
                    }
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Choosing a day selects it and reloads for that day. The status code is kept as it was.
        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<GameTextSelModel> data = dateAdapter.getData();
                onDateChange(data.get(position).getText());
                try {
                    getData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // v_touch is an overlay shown while a drop-down is open. Tapping it closes both drop-downs
        // and itself.
        v_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycler_date.setVisibility(View.GONE);
                recycler_status.setVisibility(View.GONE);
                v_touch.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Toggles the day drop-down together with the overlay and always closes the status
        // drop-down, so at most one list is open.
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_date.getVisibility() == View.VISIBLE) {
                    recycler_date.setVisibility(View.GONE);
                    v_touch.setVisibility(View.GONE);
                } else {
                    recycler_date.setVisibility(View.VISIBLE);
                    v_touch.setVisibility(View.VISIBLE);
                }
                recycler_status.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Steps to the day before the selected one. If the first label is selected (index 0),
        // nothing changes and no load starts. The loop returns right after the first selected
        // label is handled.
        cv_pass_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycler_date.setVisibility(View.GONE);
                recycler_status.setVisibility(View.GONE);
                v_touch.setVisibility(View.GONE);
                if (dateAdapter != null) {
                    List<GameTextSelModel> data = dateAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        GameTextSelModel d = data.get(i);
                        if (d.isSelect()) {
                            int prevIndex = i - 1;
                            if (prevIndex >= 0) {
                                onDateChange(data.get(prevIndex).getText());
                                try {
                                    getData();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Steps to the next day. With 23 labels, when index 22 is selected nextIndex equals size,
        // so nothing changes.
        cv_future_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycler_status.setVisibility(View.GONE);
                recycler_date.setVisibility(View.GONE);
                v_touch.setVisibility(View.GONE);

                if (dateAdapter != null) {
                    List<GameTextSelModel> data = dateAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        GameTextSelModel d = data.get(i);
                        if (d.isSelect()) {
                            int nextIndex = i + 1;
                            if (nextIndex < data.size()) {
                                onDateChange(data.get(nextIndex).getText());
                                try {
                                    getData();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_status = root.findViewById(R.id.tv_status);
        cv_status = root.findViewById(R.id.cv_status);
        recycler_status = root.findViewById(R.id.recycler_status);

        // The "关注" tab shows saved matches without date, status or league controls, so all of them
        // are hidden.
        if (tag.equals("关注")) {
            cv_pass_date.setVisibility(View.GONE);
            iv_calender.setVisibility(View.GONE);
            tv_date.setVisibility(View.GONE);
            cv_future_date.setVisibility(View.GONE);

            tv_status.setVisibility(View.GONE);
            cv_status.setVisibility(View.GONE);
            rightMenuIv.setVisibility(View.GONE);
        } else {
            cv_pass_date.setVisibility(View.VISIBLE);
            iv_calender.setVisibility(View.VISIBLE);
            cv_future_date.setVisibility(View.VISIBLE);

            tv_status.setVisibility(View.VISIBLE);
            cv_status.setVisibility(View.VISIBLE);
            rightMenuIv.setVisibility(View.VISIBLE);
        }


        recycler_status.setLayoutManager(new LinearLayoutManager(getActivity()));
        statusAdapter = new StatusSelAdapter(R.layout.item_game_text_sel);
        recycler_status.setAdapter(statusAdapter);

        // Choosing a status stores its code and reloads for the current day.
        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<GameTextSelModel> data = statusAdapter.getData();
                onStatusChange(data.get(position).getText());
                try {
                    getData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same toggle as tv_status: opening the status list closes the day list.
        cv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_status.getVisibility() == View.VISIBLE) {
                    recycler_status.setVisibility(View.GONE);
                    v_touch.setVisibility(View.GONE);
                } else {
                    recycler_status.setVisibility(View.VISIBLE);
                    v_touch.setVisibility(View.VISIBLE);
                }

                recycler_date.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycler_status.getVisibility() == View.VISIBLE) {
                    recycler_status.setVisibility(View.GONE);
                    v_touch.setVisibility(View.GONE);
                } else {
                    recycler_status.setVisibility(View.VISIBLE);
                    v_touch.setVisibility(View.VISIBLE);
                }

                recycler_date.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // what 0 saves the match and what 1 removes it. On code 0 the row's collection flag is
        // updated in place, and the "关注" tab reloads its list. Code -1 with a payload of 401 opens
        // the login screen. Both calls read the user id from
        // LotteryManApplication.vipcLoginUserModel.
        mAdapter.setOnItemClickListener(new GameListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int what, int matchId, int position) {

                if (what == 0) {
                    GameDataManager.getInstance().collectFootball(getContext(), LotteryManApplication.vipcLoginUserModel._id, matchId,
                            new CommonCallBack() {
                                @Override
                                public void onResult(int code, Object data) {
                                    if (code == 0) {
                                        GameDataCenter.collectData = GameDataCenter.FOOT_BALL;
                                        // position is the tapped row of selectedMatches, the
                                        // list the adapter shows.
                                        selectedMatches.get(position).setCollectionStatus(1);
                                        mAdapter.notifyItemChanged(position);
                                        if (GameDataCenter.FOOT_BALL == 3) {
                                            try {
                                                getData();
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (code == -1) {
                                        if ((int) data == 401) {
                                            Intent intent = new Intent(getContext(), LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                } else if (what == 1) {
                    GameDataManager.getInstance().removeCollection(getContext(), type,
                            LotteryManApplication.vipcLoginUserModel._id, matchId, new CommonCallBack() {
                                @Override
                                public void onResult(int code, Object data) {
                                    if (code == 0) {
                                        GameDataCenter.collectData = GameDataCenter.FOOT_BALL;
                                        if (GameDataCenter.FOOT_BALL == 3) {
                                            try {
                                                getData();
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Here the reload for category 3 is started before the row
                                        // is updated. The row update still targets the current
                                        // selectedMatches, because the reload completes later
                                        // through its callback.
                                        selectedMatches.get(position).setCollectionStatus(0);
                                        mAdapter.notifyItemChanged(position);

                                    } else if (code == -1) {
                                        if ((int) data == 401) {
                                            Intent intent = new Intent(getContext(), LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                }
            }
        });


    }

    // 按选中的联赛筛选比赛
    final void refreshData() {
        selectedMatches.clear();
        for (String league : selectedFilterList) {
            for (int i = 0; i < matches.size(); i++) {
                if (league.equals(matches.get(i).getLeague())) {
                    selectedMatches.add(matches.get(i));
                }
            }
        }
        Log.d("selectedMatches", "selectedMatches" + selectedMatches.size());
        mAdapter.setList(selectedMatches);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initSrl() {
        srl.setEnableLoadmore(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected void doOnRefresh(RefreshLayout refreshLayout) {
        try {
            getData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doOnLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    protected GameListAdapter2 createAdapter() {
        return new GameListAdapter2(R.layout.item_game_list, type, gameCode, GameDataCenter.FOOT_BALL);
    }

    @Override
    protected void initData() {
        super.initData();
        // Builds the day and status lists before any visibility callback triggers the first load.
        refreshDate();
    }

    /**
     * Stores the choice, closes the drop-downs, updates the label and highlights the matching
     * option. Text outside the four known options leaves the numeric status unchanged.
     */
    private void onStatusChange(String status) {
        currentStatus = status;
        if (recycler_status != null) {
            recycler_status.setVisibility(View.GONE);
        }
        if (recycler_date != null) {
            recycler_date.setVisibility(View.GONE);
        }
        if (v_touch != null) {
            v_touch.setVisibility(View.GONE);
        }

        if (tv_status != null) {
            tv_status.setText(status);
        }

        if (statusAdapter != null) {
            List<GameTextSelModel> data = statusAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                GameTextSelModel item = data.get(i);
                if (item.getText().equals(status)) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            statusAdapter.notifyDataSetChanged();
        }

        switch (status) {
            case "全部":
                this.status = 1;
                break;
            case "比赛中":
                this.status = 2;
                break;
            case "未开赛":
                this.status = 4;
                break;
            case "已完场":
                this.status = 3;
                break;
        }

    }


    /**
     * The label is expected to start with a ten-character date; currentDay takes that prefix for
     * requests. Every label equal to day is selected and scrolled to. A label shorter than ten
     * characters throws, which is caught and logged, and the earlier selection stays.
     */
    private void onDateChange(String day) {
        try {
            this.currentDay = day.substring(0, 10);
            this.currentDay1 = day;

            if (tv_date != null) {
                tv_date.setText(toShowDay(day));
            }
            if (recycler_date != null) {
                recycler_date.setVisibility(View.GONE);
            }
            if (recycler_status != null) {
                recycler_status.setVisibility(View.GONE);
            }
            if (v_touch != null) {
                v_touch.setVisibility(View.GONE);
            }

            if (dateAdapter != null) {
                List<GameTextSelModel> data = dateAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    GameTextSelModel d = data.get(i);
                    if (d.getText().equals(day)) {
                        d.setSelect(true);
                        //滚动到选中日期
                        recycler_date.scrollToPosition(i);
                    } else {
                        d.setSelect(false);
                    }
                }
                dateAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.d("currentDay", e.getMessage());
        }


    }

    /**
     * Display form of a day label: it drops the first five characters and shortens "星期" to "周".
     * Both the header and the date list use it.
     */
    public static String toShowDay(String day) {
        return day.substring(5).replace("星期","周");
    }

    /**
     * Category 3 loads the user's saved matches. Any other category requests from currentDay to
     * one day later, with slashes for dashes, and sends category + 1 (0 becomes 1, 2 becomes 3)
     * with the status code. Only a callback result of 0 refreshes the list; other results leave
     * the rows and the refresh indicator as they were.
     */
    private void getData() throws ParseException {
        Log.d(TAG, "上次所在页面" + GameDataCenter.MATCH_TYPE);

        //收藏
        if (GameDataCenter.FOOT_BALL == 3) {
            GameDataManager.getInstance().loadFootballCollectData(getContext(), LotteryManApplication.vipcLoginUserModel._id, 100, page, pageSize, new CommonCallBack() {
                @Override
                public void onResult(int what, Object obj) {
                    if (what == 0) {
                        replaceGameData();
                    }
                }
            });
        } else {
            String startDay = this.currentDay;
            String nextDay = DateUtil.getFutureDay1(startDay, 1);
            GameDataManager.getInstance().loadFootMatchData(getContext(), startDay.replaceAll("-", "/"), nextDay.replaceAll("-", "/"), 0, GameDataCenter.FOOT_BALL + 1, status, page, pageSize, LotteryManApplication.vipcLoginUserModel._id
                    , new CommonCallBack() {
                        @Override
                        public void onResult(int what, Object obj) {
                            if (what == 0) {
                                replaceGameData();
                            }
                        }
                    });
        }

    }

    /**
     * Row for one day label. The selected day gets the blue background with white text; the others
     * get a white background with grey text.
     */
    private static class DateSelAdapter extends BaseQuickAdapter<GameTextSelModel, BaseViewHolder> {
        public DateSelAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameTextSelModel item) {
            helper.setText(R.id.tv_text, toShowDay(item.getText()));
            if (item.isSelect()) {
                helper.setBackgroundResource(R.id.tv_text, R.color.color_blue_2AAFF7);
                helper.setTextColorRes(R.id.tv_text, R.color.white);
            } else {
                helper.setBackgroundResource(R.id.tv_text, R.color.white);
                helper.setTextColorRes(R.id.tv_text, R.color.color_808080);
            }
        }
    }

    /**
     * Same highlighting as the date list, but it shows the status text unchanged.
     */
    private static class StatusSelAdapter extends BaseQuickAdapter<GameTextSelModel, BaseViewHolder> {
        public StatusSelAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameTextSelModel item) {
            helper.setText(R.id.tv_text, item.getText());
            if (item.isSelect()) {
                helper.setBackgroundResource(R.id.tv_text, R.color.color_blue_2AAFF7);
                helper.setTextColorRes(R.id.tv_text, R.color.white);
            } else {
                helper.setBackgroundResource(R.id.tv_text, R.color.white);
                helper.setTextColorRes(R.id.tv_text, R.color.color_808080);
            }
        }
    }
}
