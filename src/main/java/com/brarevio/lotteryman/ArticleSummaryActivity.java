/*
 * Shows two sets of summary lists, Jz and Jl, each with three pages in its own horizontal pager
 * and its own tab row, and the two top tabs switch which set is visible. The launching intent's
 * "gamecode" extra picks the starting set in DataInit. Tab taps and pager swipes both update
 * tagIndexJz or tagIndexJl, so the tab selection and the pager screen stay in step. One
 * pull-to-refresh view serves both sets: a pull reloads the current page of whichever pager is
 * visible, and all six lists end the refresh through one shared listener. A league panel, filled
 * from the current Jz page, sends the chosen leagues back to that page on confirm.
 */
package com.brarevio.lotteryman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.adapter.LeagueAdapter;
import com.brarevio.lottery.listen.OnRefreshFinishListener;
import com.brarevio.lottery.listen.OnRefreshListener;
import com.brarevio.lottery.listen.OnViewChangeListener;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.LeagueModel;
import com.brarevio.lottery.view.PullToRefreshViewWithinNoData;
import com.brarevio.lottery.view.ScrollLayout;
import com.brarevio.lottery.view.SummaryListView;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;
import com.brarevio.lotterymanNew.ui.base.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class ArticleSummaryActivity extends BaseActivity  implements View.OnClickListener {
	private TabView tabViewJz;
	private TabView tabViewJl;
	private TopView topViewMan;
	private ScrollLayout viewPagerJz;
	private ScrollLayout viewPagerJl;
	private PullToRefreshViewWithinNoData pullToRefreshViewJz;
    private ArrayList<SummaryListView> listViewsJz = new ArrayList<SummaryListView>();
	private ArrayList<SummaryListView> listViewsJl = new ArrayList<SummaryListView>();
	/**
	 * Stays empty when the intent has no extras. DataInit compares with "Sporttrey310".equals, so
	 * an empty or null code opens the Jz set.
	 */
	private String gameCode = "";
	/**
	 * Index of the shown Jz page, from 0 to 2. The tab listener, the swipe listener, the filter
	 * callback and setLeague all read it.
	 */
	private int tagIndexJz = 0;
	private int tagIndexJl = 0;
	private TextView tabJz;
	private TextView tabJl;
	/**
	 * True while the Jz set is shown. DataInit and the top-tab clicks set it before calling
	 * setType and showShaixuan.
	 */
	public boolean isJz = true;

	protected LinearLayout leagueChoose;
	protected GridView leagueGv;
	protected Button quanBtn;
	protected Button fanBtn;
	protected Button wudaBtn;
	protected Button lSureBtn;
	protected Button lCancelBtn;

	private LeagueAdapter leagueAdapter =null;
	/**
	 * The league panel's items. The filter callback clears and refills it, then calls
	 * notifyDataSetChanged.
	 */
	protected ArrayList<LeagueModel> leaugeList = new ArrayList<LeagueModel>();


	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_articlesummary);
        // Only reads the start code. setContentView has to run here so that ViewInit's
        // findViewById calls can find the views.
        Intent intent = this.getIntent();
        Bundle bundle;
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
            	gameCode = bundle.getString("gamecode");
            }
        }
	}
	
	@Override
	protected void ViewInit() {
		//选择联赛
		topViewMan = findViewById(R.id.topViewMan);
		topViewMan.setBackBtn("");
		topViewMan.setOnShaixuanListener(new TopView.OnShaixuanListener() {
			public void onShaixuan() {
				// Always loads the leagues of the current Jz page, whichever set is visible. The
				// panel then stays open until backdrop, confirm or cancel hides it.
				leaugeList.clear();
				leaugeList.addAll(listViewsJz.get(tagIndexJz).getLeagues());
				leagueAdapter.notifyDataSetChanged();
				leagueChoose.setVisibility(View.VISIBLE);
			}
		});
		tabJz = findViewById(R.id.tabJz);
		tabJl = findViewById(R.id.tabJl);
		leagueChoose = findViewById(R.id.leagueChoose);
		quanBtn = findViewById(R.id.quanBtn);
		fanBtn = findViewById(R.id.fanBtn);
		wudaBtn = findViewById(R.id.wudaBtn);
		lSureBtn = findViewById(R.id.lSureBtn);
		lCancelBtn = findViewById(R.id.lCancelBtn);
		leagueGv = findViewById(R.id.leagueGv);
		// The filter callback above uses this adapter, so the adapter must be created before the
		// first filter tap.
		leagueAdapter = new LeagueAdapter(mContext,leaugeList);
		leagueGv.setAdapter(leagueAdapter);

		//竞足
		tabViewJz = findViewById(R.id.tabView);
		tabViewJl = findViewById(R.id.tabViewJl);
		pullToRefreshViewJz = findViewById(com.dunyuan.vcsport.R.id.pullToRefreshView);
		viewPagerJz = findViewById(R.id.viewPager);
		viewPagerJl = findViewById(R.id.viewPagerJl);
		
		String[] tx_tabSummary_Jz = {"单关","亚盘","大小球"};
		tabViewJz.setData(tx_tabSummary_Jz);
		
		ArrayList<GameModel> gList = new ArrayList<GameModel>();
		GameModel g = new GameModel();
		g.gameCode = "Sporttrey305";
		g.gameName = "竞彩足球";
		gList.add(g);

		GameModel g1 = new GameModel();
		g1.gameCode = "FootballAsian";
		g1.gameName = "亚盘";
		gList.add(g1);

		GameModel g2 = new GameModel();
		g2.gameCode = "FootballOverdown";
		g2.gameName = "大小球";
		gList.add(g2);
		// Pages are added in list order, so page i lines up with tab label i. With three models,
		// screens 0 to 2 match the three tabs.
		for (int i = 0; i < gList.size(); i++)
		{
			SummaryListView listView = new SummaryListView(mContext, gList.get(i));
			listViewsJz.add(listView);
			viewPagerJz.addView(listView);
		}
		tabViewJz.setMyClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Object indexO = v.getTag();
				if (indexO != null) {
					// The tab's tag must be a numeric string, or this throws
					// NumberFormatException. Example: with tagIndexJz 0, tapping the tab tagged
					// "2" sets the index to 2, selects that tab and scrolls to screen 2.
					int index = Integer.parseInt(indexO.toString());
					if(index == tagIndexJz)
					{
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
						return;
					}
					tagIndexJz = index;
					tabViewJz.setSelected(tagIndexJz);
					viewPagerJz.setToScreen(tagIndexJz);
					// The page changed, so any refresh still in progress on the shared pull view
					// is closed.
					pullToRefreshViewJz.onRefreshComplete();
					
                }
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		viewPagerJz.SetOnViewChangeListener(new OnViewChangeListener() {
			public void OnViewChange(int screen) {
				// Returns when the screen already matches the index, as after a tab tap that set
				// it first.
				if(screen == tagIndexJz)
				{
					return;
				}
				tagIndexJz = screen;
				tabViewJz.setSelected(tagIndexJz);
				pullToRefreshViewJz.onRefreshComplete();
			
			}
		});

		// The one listener for all six lists. Each reports here when its load ends, and this
		// closes the single shared pull view.
		OnRefreshFinishListener rf = new OnRefreshFinishListener() {
			@Override
			public void OnRefreshFinish() {
				pullToRefreshViewJz.onRefreshComplete();
			}
		};
		for (int i = 0; i < listViewsJz.size(); i++) {
			listViewsJz.get(i).setOnRefreshFinishListener(rf);
		}


		pullToRefreshViewJz.setOnRefreshListener(new OnRefreshListener() {
			
			public void onRefresh() {
				// Chooses the set by which pager is visible. Example: with the Jz pager hidden and
				// viewPagerJl on screen 1, the second Jl list reloads.
				if(viewPagerJz.getVisibility() ==View.VISIBLE)
				{
					listViewsJz.get(viewPagerJz.getCurScreen()).loadData();
				}
				else
				{
					listViewsJl.get(viewPagerJl.getCurScreen()).loadData();
				}
			}
		});
		
		
		String[] tx_tabSummary_Jl = {"胜负","让分胜负","大小分"};
		tabViewJl.setData(tx_tabSummary_Jl);
		
		ArrayList<GameModel> jlgList = new ArrayList<GameModel>();
		GameModel jlg = new GameModel();
		jlg.gameCode = "Sporttrey307";
		jlg.gameName = "竞彩足球";
		jlgList.add(jlg);
		
		GameModel jlg1 = new GameModel();
		jlg1.gameCode = "Sporttrey306";
		jlg1.gameName = "亚盘";
		jlgList.add(jlg1);
		
		GameModel jlg2 = new GameModel();
		jlg2.gameCode = "Sporttrey309";
		jlg2.gameName = "大小球";
		jlgList.add(jlg2);
		for (int i = 0; i < jlgList.size(); i++)
		{
			SummaryListView listView = new SummaryListView(mContext, jlgList.get(i));
			listViewsJl.add(listView);
			viewPagerJl.addView(listView);
		}
		tabViewJl.setMyClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Object indexO = v.getTag();
				if (indexO != null) {
					int index = Integer.parseInt(indexO.toString());
					if(index == tagIndexJl)
					{
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
						return;
					}
					
					tagIndexJl = index;
					tabViewJl.setSelected(tagIndexJl);
					viewPagerJl.setToScreen(tagIndexJl);
					// The Jl set has no pull view of its own, so it also closes the shared one.
					pullToRefreshViewJz.onRefreshComplete();
                }
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		for (int i = 0; i < listViewsJl.size(); i++)
		{
			listViewsJl.get(i).setOnRefreshFinishListener(rf);
		}
		viewPagerJl.SetOnViewChangeListener(new OnViewChangeListener() {
			public void OnViewChange(int screen) {
				if(screen == tagIndexJl)
				{
					return;
				}
				tagIndexJl = screen;
				tabViewJl.setSelected(tagIndexJl);
				pullToRefreshViewJz.onRefreshComplete();
			}
		});
	}
	
	@Override
	protected void ViewListen() {
		tabJz.setOnClickListener(this);
		tabJl.setOnClickListener(this);
		leagueChoose.setOnClickListener(this);
		quanBtn.setOnClickListener(this);
		fanBtn.setOnClickListener(this);
		wudaBtn.setOnClickListener(this);
		lSureBtn.setOnClickListener(this);
		lCancelBtn.setOnClickListener(this);

	}
	
	@Override
	protected void DataInit() {
		// Needs the views from ViewInit. Only code "Sporttrey310" opens the Jl set, and both
		// branches hide the league panel.
		if("Sporttrey310".equals(gameCode))
		{
			isJz = false;
			setType(isJz);
			topViewMan.showShaixuan(isJz);
			tabViewJz.setVisibility(View.GONE);
			tabViewJl.setVisibility(View.VISIBLE);
			
			viewPagerJz.setVisibility(View.GONE);
			viewPagerJl.setVisibility(View.VISIBLE);
			leagueChoose.setVisibility(View.GONE);
		}
		else
		{
			isJz = true;
			setType(isJz);
			topViewMan.showShaixuan(isJz);
			tabViewJz.setVisibility(View.VISIBLE);
			tabViewJl.setVisibility(View.GONE);
			
			viewPagerJz.setVisibility(View.VISIBLE);
			viewPagerJl.setVisibility(View.GONE);
			leagueChoose.setVisibility(View.GONE);
		}
	}

	@Override
	protected void Destroy() {
		
	}
	
	/**
	 * Handles the top tabs and the league panel buttons. Every branch, including default, reaches
	 * the click tracking call at the end.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tabJz:
			isJz = true;
			setType(isJz);
			topViewMan.showShaixuan(isJz);
			tabViewJz.setVisibility(View.VISIBLE);
			tabViewJl.setVisibility(View.GONE);
			
			viewPagerJz.setVisibility(View.VISIBLE);
			viewPagerJl.setVisibility(View.GONE);
			leagueChoose.setVisibility(View.GONE);
			break;
		case R.id.tabJl:
			isJz = false;
			setType(isJz);
			topViewMan.showShaixuan(isJz);
			tabViewJz.setVisibility(View.GONE);
			tabViewJl.setVisibility(View.VISIBLE);
			
			viewPagerJz.setVisibility(View.GONE);
			viewPagerJl.setVisibility(View.VISIBLE);
			leagueChoose.setVisibility(View.GONE);
			break;
		case R.id.leagueChoose:
			// A tap on the panel container itself closes it without applying anything.
			leagueChoose.setVisibility(View.GONE);

			break;
		case R.id.quanBtn:
			leagueAdapter.SetAllSelect(true);
			break;
		case R.id.fanBtn:
			leagueAdapter.SetAllSelect(false);
			break;
		case R.id.wudaBtn:
			leagueAdapter.SetBigFiveSelect();
			break;
		case R.id.lSureBtn:
			//确定
			setLeague(leagueAdapter.GetSelectedLeague());
			leagueChoose.setVisibility(View.GONE);
			break;
		case R.id.lCancelBtn:
			//取消
			leagueChoose.setVisibility(View.GONE);
			// Hides the panel and tells the adapter to drop the pending changes; nothing is
			// applied.
			leagueAdapter.cancelChange();

			break;
		default:
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	
	/**
	 * Swaps the two top tabs' colours: the active tab gets a white background with theme-coloured
	 * text, and the other tab gets the reverse.
	 */
	public void setType(boolean fromJz)
	{
		if(fromJz)
		{
			tabJz.setBackgroundColor(mContext.getResources().getColor(R.color.color_white_ffffff));
			tabJz.setTextColor(mContext.getResources().getColor(R.color.second_theme_color));
			
			tabJl.setBackgroundColor(mContext.getResources().getColor(R.color.second_theme_color));
			tabJl.setTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
		}
		else
		{
			tabJz.setBackgroundColor(mContext.getResources().getColor(R.color.second_theme_color));
			tabJz.setTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
			
			tabJl.setBackgroundColor(mContext.getResources().getColor(R.color.color_white_ffffff));
			tabJl.setTextColor(mContext.getResources().getColor(R.color.second_theme_color));
		}
	}

	//选择联赛
	public void setLeague(ArrayList<String> strList)
	{
		// Always targets the Jz page at tagIndexJz, which is the same page whose leagues filled
		// the panel.
		listViewsJz.get(tagIndexJz).setSelectMatch(strList);
	}

}
