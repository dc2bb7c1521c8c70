/*
 * Shows one day's basketball matches with a date picker, a match-status picker and a league
 * filter, and lets the user follow or unfollow matches. getData asks GameDataManager for the
 * chosen date, status and category, or for the followed list when the shared category
 * GameDataCenter.BASKET_BALL is 2. Its success callback runs replaceGameData, which reads the
 * cached result back, copies it into matches and selectedMatches for the adapter, and rebuilds the
 * league options. onDateChange and onStatusChange keep the date and status choices in currentDay,
 * currentDay1 and status, and refreshDate resets both before a load. Loads start when the fragment
 * becomes visible, on EventBus events, on pull-to-refresh and on picker taps.
 */
package com.brarevio.lotterymanNew.ui.match.v2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * The shared static GameDataCenter.BASKET_BALL drives the fragment: 0 and 1 select a date-based
 * match list and 2 selects the followed list, so setting it anywhere changes what later loads and
 * filter steps do.
 */
public class BasketballListFragment2 extends BaseListFragment<GameListAdapter2> {
    /**
     * Date sent as the start of a load request; onDateChange sets it to the first ten characters
     * of the chosen date text.
     */
    private String currentDay = DateUtil.getCurrentyyyyMMddDate();
    /**
     * Full list for the current load, kept so the league filter can be reapplied without
     * reloading.
     */
    private List<MatchData.DataData.ListData> matches = new ArrayList<>();
    /**
     * Random per-instance id written to LotteryManApplication.pageUuid1 after a type-0 event
     * triggers a load, so later such events skip the reload while it stays set.
     */
    private String targetId = UUID.randomUUID().toString();
    private TextView tv_date, tv_status;
    private ImageView iv_calender;
    private View cv_status, v_touch;
    private RecyclerView recycler_date, recycler_status;
    private DateSelAdapter dateAdapter;
    private StatusSelAdapter statusAdapter;
    private String currentStatus;
    /**
     * Full text of the chosen date entry, compared with the dropdown entries to mark the selected
     * one.
     */
    private String currentDay1;
    private ArrayList<String> daysList;
    private String type, gameCode;
    private String tag;
    private ImageView rightMenuIv;

    /**
     * Arguments go into the Bundle so they are kept when the fragment is re-created; initArgs
     * reads them back under the same three keys.
     */
    public static BasketballListFragment2 getInstance(String tag, String type, String gameCode) {
        BasketballListFragment2 instance = new BasketballListFragment2();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("type", type);
        args.putString("gameCode", gameCode);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void onFirstInitData() {
        Log.d("onFirstInitData", tag);
    }

    @Override
    protected void initArgs(Bundle args) {
        super.initArgs(args);
        // Each value falls back to an empty string when there are no arguments or a key is
        // missing, so tag, type and gameCode are non-null afterwards.
        tag = getArguments() != null ? getArguments().getString("tag", "") : "";
        type = getArguments() != null ? getArguments().getString("type", "") : "";
        gameCode = getArguments() != null ? getArguments().getString("gameCode", "") : "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initWidget so the event bus stops delivering to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GameTypeModel event) {
        try {
            // Reacts only when the top index is 1, the type differs from the last one seen, and
            // the new type is 0. gameType starts at 1, so the first type-0 event counts as a change.
            if (LotteryManApplication.topIndex == 1 && gameType != event.type && event.type == 0) {
                // Hides both dropdowns and the tap-catching overlay before the category is
                // switched.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recycler_status.setVisibility(View.GONE);
                        recycler_date.setVisibility(View.GONE);
                        v_touch.setVisibility(View.GONE);
                    }
                });
                // Remembering the type makes repeated type-0 events fail the change check, so they
                // do nothing.
                gameType = event.type;

                // In simple mode only gameType is updated, and the shared category and data are
                // left as they are.
                if (!LotteryManApplication.isSimple) {
                    GameDataCenter.BASKET_BALL = gameType;

                    // A load runs only while pageUuid1 is still empty; setting it to targetId
                    // afterwards keeps later events from loading again.
                    if (GameDataCenter.BASKET_BALL == 0 && LotteryManApplication.pageUuid1 == "") {
                        refreshDate();
                        getData();
                        LotteryManApplication.pageUuid1 = targetId;
                    }

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Becoming visible maps the tab tag to the shared category and then reloads dates and data.
     * For example, 热门 gives 1, the same as 竞篮. Any other tag leaves the category unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Log.d("setUserVisibleHint", "setUserVisibleHint=====" + tag);
            if (tag != null && tag.equals("全部")) {
                GameDataCenter.BASKET_BALL = 0;
            } else if (tag != null && (tag.equals("竞篮") || tag.equals("热门"))) {
                GameDataCenter.BASKET_BALL = 1;
            } else if (tag != null && tag.equals("关注")) {
                GameDataCenter.BASKET_BALL = 2;
            }

            refreshDate();
            getData();
        }
    }

    /**
     * Last type seen by the GameTypeModel handler; starting at 1 makes the first type-0 event
     * count as a change.
     */
    private int gameType = 1;

    /**
     * A "basketball" string event resets the date and status pickers to their defaults and
     * reloads; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (event.equals("basketball")) {
            refreshDate();
            getData();
        }
    }

    /**
     * Called from the load callbacks once GameDataManager reports success; it reads the cached
     * result instead of using the callback data.
     */
    private void replaceGameData() {
        try {
            MatchData itemBean = getDataByDate();
            if (itemBean == null || itemBean.getData() == null || itemBean.getData().getList() == null || itemBean.getData().getList().size() <= 0) {
                // An empty day leaves no matches to filter or offer as leagues.
                matches.clear();
                mAdapter.setNewInstance(null);
                mAdapter.setEmptyView(R.layout.layout_empty_view1);
                return;
            }
            // matches keeps the full list for league filtering, and selectedMatches starts as a
            // copy of it, so an earlier league selection is not applied to newly loaded data.
            matches.clear();
            matches.addAll(itemBean.getData().getList());

            selectedMatches.clear();
            selectedMatches.addAll(matches);
            Log.d("selectedMatches", "selectedMatches" + selectedMatches.size());
            mAdapter.setNewInstance(selectedMatches);
        } catch (Exception e) {
            mAdapter.setNewInstance(null);
            mAdapter.setEmptyView(R.layout.layout_empty_view1);
            e.printStackTrace();
            refreshFinish();
        } finally {
            refreshFinish();
            mAdapter.notifyDataSetChanged();
            getFilData();
        }
    }

    private int matchId = 0;
    /**
     * Requests use page 1 with a page size of 1000, and load-more is disabled in initSrl, so page
     * is never advanced.
     */
    private int page = 1;
    private int pageSize = 1000;
    private boolean firstIn = true;

    /**
     * Picks the followed-match cache for category 2 and the general basketball cache otherwise.
     */
    private MatchData getDataByDate() {
        MatchData itemBean = new MatchData();
        if (GameDataCenter.BASKET_BALL == 2) {
            itemBean = GameDataManager.getInstance().getCollectData("basketball");
        } else {
            itemBean = GameDataManager.getInstance().getData("basketball");
        }

        // A missing cache starts another load, whose callback comes back to replaceGameData.
        // Meanwhile a new MatchData is returned, which the caller treats as empty when its data or
        // list is null.
        if (itemBean == null) {
            Log.d("itemBean", "itemBean第一次为null");
            getData();
        }
        if (itemBean == null) {
            itemBean = new MatchData();
        }
        return itemBean;
    }

    /**
     * Registers for events and wires the header controls: the date and status dropdowns, the
     * overlay that closes them, the league filter button and the follow toggles in list rows. The
     * registration check avoids registering twice when the view is rebuilt, which EventBus rejects
     * with an exception.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rightMenuIv = root.findViewById(R.id.rightMenuIv);
        cl_layout = root.findViewById(R.id.cl_trttlayout);
        v_touch = root.findViewById(R.id.v_touch);

        tv_date = root.findViewById(R.id.tv_date);
        View cv_pre_date = root.findViewById(R.id.cv_pass_date);
        View cv_next_date = root.findViewById(R.id.cv_future_date);
        recycler_date = root.findViewById(R.id.recycler_date);
        iv_calender = root.findViewById(R.id.iv_calender);
        recycler_date.setLayoutManager(new LinearLayoutManager(getActivity()));
        dateAdapter = new DateSelAdapter(R.layout.item_game_text_sel);
        recycler_date.setAdapter(dateAdapter);
        // Closes the dropdowns and copies the current category's league options into FilterList
        // before the anti-shake check, so even an ignored tap refreshes them.
        rightMenuIv.setOnClickListener(v -> {
            recycler_status.setVisibility(View.GONE);
            recycler_date.setVisibility(View.GONE);
            v_touch.setVisibility(View.GONE);

            getFData();
            // A tap too soon after the last accepted one is only tracked and then ignored; an
            // accepted tap updates the timestamp.
            if (!AntiShakeUtils.canResponseClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            AntiShakeUtils.updateLastClickTime();

            // The dialog gets the available leagues and the current selection. On code 0 it
            // returns the chosen league names, which replace selectedFilterList and refilter the
            // shown list without a new load.
            FlitterDialogActivity.open(getActivity(), FilterList, selectedFilterList, new CommonCallBack() {
                @Override
                public void onResult(int code, Object data) {
                    if (code == 0) {
                        List<String> selectedLeagues = (List<String>) data;

                        selectedFilterList.clear();
                        selectedFilterList.addAll(selectedLeagues);
                        refreshData();
                    }
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The overlay, the date list background and the outer layout each close both dropdowns and
        // the overlay on tap.
        v_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_date.setVisibility(View.GONE);
                recycler_status.setVisibility(View.GONE);
                v_touch.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recycler_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_date.setVisibility(View.GONE);
                recycler_status.setVisibility(View.GONE);
                v_touch.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_date.setVisibility(View.GONE);
                recycler_status.setVisibility(View.GONE);
                v_touch.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Picking a date from the dropdown updates the selection and label, then loads that day.
        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onDateChange(dateAdapter.getData().get(position).getText());
                getData();
            }
        });
        // Toggles the date dropdown together with its overlay and always closes the status
        // dropdown, so the two are never open together from this tap.
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycler_date.getVisibility() == View.GONE) {
                    recycler_date.setVisibility(View.VISIBLE);
                    v_touch.setVisibility(View.VISIBLE);

                } else {
                    recycler_date.setVisibility(View.GONE);
                    v_touch.setVisibility(View.GONE);
                }
                recycler_status.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Moves the selection one entry back in the date list and loads it. Example: with 23
        // entries and index 15 selected, a tap selects index 14; at index 0 nothing happens.
        cv_pre_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_date.setVisibility(View.GONE);
                recycler_status.setVisibility(View.GONE);
                v_touch.setVisibility(View.GONE);

                if (dateAdapter == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                int prevPos = 0;
                for (int i = 0; i < dateAdapter.getData().size(); i++) {
                    GameTextSelModel model = dateAdapter.getData().get(i);
                    if (model.isSelect()) {
                        prevPos = i - 1;
                        if (prevPos >= 0) {
                            onDateChange(dateAdapter.getData().get(prevPos).getText());
                            getData();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same as the previous-day button but one entry forward; with the last entry (index 22 of
        // 23) selected, nothing happens.
        cv_next_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_date.setVisibility(View.GONE);
                recycler_status.setVisibility(View.GONE);
                v_touch.setVisibility(View.GONE);

                if (dateAdapter == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                int nextPos = 0;
                for (int i = 0; i < dateAdapter.getData().size(); i++) {
                    GameTextSelModel model = dateAdapter.getData().get(i);
                    if (model.isSelect()) {
                        nextPos = i + 1;
                        if (nextPos < dateAdapter.getData().size()) {
                            onDateChange(dateAdapter.getData().get(nextPos).getText());
                            getData();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_status = root.findViewById(R.id.tv_status);
        cv_status = root.findViewById(R.id.cv_status);


        // The 关注 tab lists followed matches without date or status, so those controls are hidden.
        // Other tabs show the arrows, calendar icon and status controls.
        if (tag.equals("关注")) {
            cv_pre_date.setVisibility(View.GONE);
            iv_calender.setVisibility(View.GONE);
            tv_date.setVisibility(View.GONE);
            cv_next_date.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            cv_status.setVisibility(View.GONE);
        } else {
            cv_pre_date.setVisibility(View.VISIBLE);
            iv_calender.setVisibility(View.VISIBLE);
            cv_next_date.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.VISIBLE);
            cv_status.setVisibility(View.VISIBLE);
        }

        recycler_status = root.findViewById(R.id.recycler_status);
        recycler_status.setLayoutManager(new LinearLayoutManager(getActivity()));
        statusAdapter = new StatusSelAdapter(R.layout.item_game_text_sel);
        recycler_status.setAdapter(statusAdapter);
        // Picking a status updates the label and the numeric status code, then reloads with it.
        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onStatusChange(statusAdapter.getData().get(position).getText());
                getData();
            }
        });
        // The status chip and its label share the same toggle for the status dropdown, and both
        // close the date dropdown.
        cv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycler_status.getVisibility() == View.VISIBLE) {
                    recycler_status.setVisibility(View.GONE);
                    v_touch.setVisibility(View.GONE);
                } else {
                    recycler_status.setVisibility(View.VISIBLE);
                    v_touch.setVisibility(View.VISIBLE);
                }
                recycler_date.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycler_status.getVisibility() == View.VISIBLE) {
                    recycler_status.setVisibility(View.GONE);
                    v_touch.setVisibility(View.GONE);
                } else {
                    recycler_status.setVisibility(View.VISIBLE);
                    v_touch.setVisibility(View.VISIBLE);
                }
                recycler_date.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Row callbacks: what 0 follows the match and what 1 unfollows it, both sent with the
        // logged-in user's id and the row's match id.
        mAdapter.setOnItemClickListener(new GameListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int what, int matchId, int position) {
                if (what == 0) {
                    GameDataManager.getInstance().collectBasket(getContext(), LotteryManApplication.vipcLoginUserModel._id, matchId, new CommonCallBack() {
                        @Override
                        public void onResult(int code, Object data) {
                            if (code == 0) {
                                // On success, collectDataB records which category made the change
                                // and the row's follow flag is updated in place. On the followed
                                // tab the list is also reloaded so its rows match the new state.
                                GameDataCenter.collectDataB = GameDataCenter.BASKET_BALL;
                                selectedMatches.get(position).setCollectionStatus(1);
                                mAdapter.notifyItemChanged(position);
                                if (GameDataCenter.BASKET_BALL == 2) {
                                    getData();
                                }
                            } else if (code == -1) {
                                // A failure carrying 401 as its data opens the login screen; other
                                // failures are ignored.
                                if ((int) data == 401) {
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                } else if (what == 1) {
                    GameDataManager.getInstance().removeCollection(getContext(), "basketball", LotteryManApplication.vipcLoginUserModel._id, matchId, new CommonCallBack() {
                        @Override
                        public void onResult(int code, Object data) {
                            if (code == 0) {
                                // Mirrors the follow branch, setting the row's follow flag back to
                                // 0.
                                GameDataCenter.collectDataB = GameDataCenter.BASKET_BALL;
                                if (GameDataCenter.BASKET_BALL == 2) {
                                    getData();
                                }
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

    /**
     * Matches currently shown; handed to the adapter and indexed by the row positions from its
     * callbacks.
     */
    private List<MatchData.DataData.ListData> selectedMatches = new ArrayList<>();


    /**
     * League options passed to the filter dialog; getFData fills it from AllList or JinList.
     */
    private List<SelectData> FilterList = new ArrayList<>();
    private ConstraintLayout cl_layout;

    /**
     * League options built by getFilData for category 0; JinList below holds those for category 1.
     */
    private List<SelectData> AllList = new ArrayList<>();
    private List<SelectData> JinList = new ArrayList<>();
    /**
     * League names chosen in the filter dialog. Only refreshData reads it and replaceGameData does
     * not, so a new load shows all matches again.
     */
    List<String> selectedFilterList = new ArrayList<>();

    /**
     * Keeps matches whose league equals one of the chosen names, in the order of matches. A match
     * is added once per equal name, and an empty selection leaves the list empty. Example: leagues
     * A, B, A with selection [A] show two matches.
     */
    final void refreshData() {
        selectedMatches.clear();
        for (int i = 0; i < matches.size(); i++) {
            for (String selectedLeague : selectedFilterList) {
                String league = matches.get(i).getLeague();
                if (league != null && league.equals(selectedLeague)) {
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
        // Only pull-to-refresh is used, since all matches come in one page.
        srl.setEnableLoadmore(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected GameListAdapter2 createAdapter() {
        // The adapter receives the category value current at creation time.
        return new GameListAdapter2(R.layout.item_game_list, type, gameCode, GameDataCenter.BASKET_BALL);
    }

    @Override
    protected void initData() {
        // Prepares the date and status pickers before the first load.
        super.initData();
        refreshDate();
    }

    /**
     * Rebuilds the date dropdown as 15 past days, today and 7 future days (23 entries, today at
     * index 15). It then selects a date by the time of day and resets the status to 全部. It does
     * not load data itself.
     */
    private void refreshDate() {
        daysList = new ArrayList<>();
        ArrayList<String> prevDays = new ArrayList<>();
        ArrayList<String> nextDays = new ArrayList<>();
        currentDay = DateUtil.getCurrentyyyyMMddDate();
        currentDay1 = DateUtil.getCurrentDay();
        // Counting down from 15 puts the oldest day first, so the list runs in date order.
        for (int i = 15; i > 0; i--) {
            prevDays.add(DateUtil.getPassDay(i));
        }
        for (int i = 1; i < 8; i++) {
            nextDays.add(DateUtil.getFutureDay(i));
        }
        daysList.addAll(prevDays);
        daysList.add(currentDay1);
        daysList.addAll(nextDays);
        LogUtil.e(daysList.toString());

        // Today is marked first; onDateChange below may move the mark.
        ArrayList<GameTextSelModel> dateSelModelList = new ArrayList<>();
        for (String date : daysList) {
            if (date.equals(currentDay1)) {
                dateSelModelList.add(new GameTextSelModel(date, true));
            } else {
                dateSelModelList.add(new GameTextSelModel(date, false));
            }
        }
        // While dateAdapter is null the list is built but not shown, and onDateChange skips its
        // adapter step.
        if (dateAdapter != null) {
            dateAdapter.setNewInstance(dateSelModelList);
        }
        // If the noon time cannot be parsed, noon keeps the time read above, which is not later
        // than now, so the check below picks today.
        long now = System.currentTimeMillis();
        long noon = System.currentTimeMillis();
        try {
            now = System.currentTimeMillis();
            noon = DateUtil.dateToStamp(DateUtil.getCurrentyyyyMMddDateStr() + " 12:00:00", "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // before noon the previous day is still shown
        if (now - noon >= 0) {
            currentDay1 = DateUtil.getCurrentDay();
            Log.d("TimeBE", "TimeBE是今天");
        } else {
            currentDay1 = DateUtil.getPassDay(1);
            Log.d("TimeBE", "TimeBE前一天");
        }
        // Example: at 09:30 the check above picked the previous day, so index 14 is selected here.
        // At 12:00 exactly the difference is zero and today stays selected.
        onDateChange(currentDay1);

        // Fixed status options, whose labels onStatusChange maps to codes 1 to 4.
        ArrayList<GameTextSelModel> listStatus = new ArrayList<>();
        listStatus.add(new GameTextSelModel("全部", true));
        listStatus.add(new GameTextSelModel("比赛中", false));
        listStatus.add(new GameTextSelModel("已完场", false));
        listStatus.add(new GameTextSelModel("未开赛", false));
        if (statusAdapter != null) {
            statusAdapter.replaceData(listStatus);
        }
        // The status picker always returns to 全部 when the dates are rebuilt.
        currentStatus = "全部";
        onStatusChange("全部");
    }

    /**
     * Status code sent with date-based loads: 1 for 全部, 2 for 比赛中, 3 for 已完场 and 4 for 未开赛. Any
     * other label leaves it unchanged.
     */
    private int status = 1;

    /**
     * Records the chosen label, closes the dropdowns, shows the label and marks the matching
     * option. The null checks let it run when views or the adapter are not set yet.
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
            for (int i = 0; i < statusAdapter.getData().size(); i++) {
                GameTextSelModel model = statusAdapter.getData().get(i);
                if (model.getText().equals(status)) {
                    model.setSelect(true);
                } else {
                    model.setSelect(false);
                }
            }
            statusAdapter.notifyDataSetChanged();
        }
        switch (status) {
            case "全部": {
                this.status = 1;
                break;
            }
            case "比赛中": {
                this.status = 2;
                break;
            }
            case "已完场": {
                this.status = 3;
                break;
            }
            case "未开赛": {
                this.status = 4;
                break;
            }
        }
    }

    /**
     * Applies a chosen date entry. The first ten characters become the request date, and the full
     * text marks the matching dropdown entry and is shown through toShowDay. A text shorter than
     * ten characters makes substring throw.
     */
    private void onDateChange(String date) {
        currentDay = date.substring(0, 10);
        this.currentDay1 = date;
        if (tv_date != null) {
            tv_date.setText(toShowDay(date));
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
            for (int i = 0; i < dateAdapter.getData().size(); i++) {
                GameTextSelModel model = dateAdapter.getData().get(i);
                if (model.getText().equals(date)) {
                    model.setSelect(true);
                    recycler_date.scrollToPosition(i);
                } else {
                    model.setSelect(false);
                }
            }
            dateAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Starts an asynchronous load. Only code 0 leads to replaceGameData, which re-reads
     * GameDataManager's cache, so a failed load leaves the current list as it is.
     */
    private void getData() {
        if (GameDataCenter.BASKET_BALL == 2) {
            // Followed matches are loaded for the logged-in user, independent of the chosen date
            // and status.
            GameDataManager.getInstance().loadBasketballCollectData(getContext(), LotteryManApplication.vipcLoginUserModel._id, 100, page, pageSize, new CommonCallBack() {
                @Override
                public void onResult(int code, Object data) {
                    if (code == 0) {
                        replaceGameData();
                    }
                }
            });
        } else {
            // Date-based loads cover one day: endTime is the day after startTime, or startTime
            // itself if parsing fails.
            String startTime = currentDay;
            String endTime = "";
            try {
                endTime = DateUtil.getFutureDay1(startTime, 1);
            } catch (ParseException e) {
                e.printStackTrace();
                endTime = startTime;
            }

            // A request is sent only when both dates are non-empty.
            if (!startTime.equals("") && startTime != "" && startTime != null && !endTime.equals("") && endTime != "" && endTime != null) {
                // Dashes become slashes in both dates. The category is sent one higher (0 becomes
                // 1, 1 becomes 2), together with the current status code.
                GameDataManager.getInstance().loadBasketMatchData(getActivity(), startTime.replaceAll("-", "/"), endTime.replaceAll("-", "/"), 0, GameDataCenter.BASKET_BALL + 1, status, page, pageSize, LotteryManApplication.vipcLoginUserModel._id, new CommonCallBack() {
                    @Override
                    public void onResult(int code, Object data) {
                        if (code == 0) {
                            replaceGameData();
                        }
                    }
                });
            }
        }
    }

    /**
     * Copies the current category's league options into FilterList for the dialog; for category 2
     * FilterList keeps what it held before.
     */
    private void getFData() {
        if (GameDataCenter.BASKET_BALL == 0) {
            FilterList.clear();
            FilterList.addAll(AllList);
        } else if (GameDataCenter.BASKET_BALL == 1) {
            FilterList.clear();
            FilterList.addAll(JinList);
        }
    }

    /**
     * Rebuilds league options from matches, but only when topIndex is 1. It collects distinct
     * non-null league names in first-seen order, each preselected. They go into AllList for
     * category 0, JinList for category 1, and neither for category 2. Example: leagues A, B, A
     * give options A and B.
     */
    private void getFilData() {
        if (LotteryManApplication.topIndex == 1) {
            List<String> leagues = new ArrayList<>();
            AllList.clear();
            JinList.clear();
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
                if (GameDataCenter.BASKET_BALL == 0) {
                    AllList.add(option);
                } else if (GameDataCenter.BASKET_BALL == 1) {
                    JinList.add(option);
                }
            }
        }
    }


    @Override
    protected void doOnRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the current date, status and category.
        getData();
    }

    /**
     * Left empty because load-more is switched off in initSrl.
     */
    @Override
    protected void doOnLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Renders a date option through toShowDay; the selected entry gets a blue background and white
     * text, the others white with grey text.
     */
    private static class DateSelAdapter extends BaseQuickAdapter<GameTextSelModel, BaseViewHolder> {
        public DateSelAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GameTextSelModel gameTextSelModel) {
            holder.setText(R.id.tv_text, toShowDay(gameTextSelModel.getText()));
            if (gameTextSelModel.isSelect()) {
                holder.setBackgroundResource(R.id.tv_text, R.color.color_blue_2AAFF7);
                holder.setTextColorRes(R.id.tv_text, R.color.white);
            } else {
                holder.setBackgroundResource(R.id.tv_text, R.color.white);
                holder.setTextColorRes(R.id.tv_text, R.color.color_808080);
            }
        }
    }

    /**
     * Drops the first five characters of a date text and shortens 星期 to 周 for display. It is
     * static so the static DateSelAdapter can use it, and texts under five characters make
     * substring throw.
     */
    public static String toShowDay(String date) {
        date = date.substring(5);
        date = date.replace("星期", "周");
        return date;
    }


    /**
     * Uses the same highlight rule for status options but shows the label unchanged.
     */
    private static class StatusSelAdapter extends BaseQuickAdapter<GameTextSelModel, BaseViewHolder> {
        public StatusSelAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GameTextSelModel gameTextSelModel) {
            holder.setText(R.id.tv_text, gameTextSelModel.getText());
            if (gameTextSelModel.isSelect()) {
                holder.setBackgroundResource(R.id.tv_text, R.color.color_blue_2AAFF7);
                holder.setTextColorRes(R.id.tv_text, R.color.white);
            } else {
                holder.setBackgroundResource(R.id.tv_text, R.color.white);
                holder.setTextColorRes(R.id.tv_text, R.color.color_808080);
            }
        }
    }

}
