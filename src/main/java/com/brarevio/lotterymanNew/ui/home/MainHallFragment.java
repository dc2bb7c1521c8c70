/*
 * Builds the main hall screen: a banner, a two-button switch between 竞技彩 and 数字彩, a ViewPager of
 * game pages with a tab strip, and a floating advert image. Checking a radio button posts a sticky
 * MainHallTabChangeEvent and calls setTab, which loads the banner and rebuilds the pages: three
 * fixed sports pages, or digit pages built by initFragment from a network answer. It then posts
 * RefreshData. EventBus subscriptions, active from onCreateView until onDestroy, re-check the tab,
 * re-apply the hide flags, pick the advert and slide it aside while lists scroll. The click
 * handler, login observer, dialogs and event handlers all share advertType and
 * isShowNewcomerActivityFloat to decide what the advert shows and whether it moves.
 */
package com.brarevio.lotterymanNew.ui.home;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.vipc.www.data.NetworkService;

import com.brarevio.lottery.event.EasyRecyclerViewScrollEvent;
import com.brarevio.lottery.event.EndRefreshingEvent;
import com.brarevio.lottery.event.HideShuziCaiStateChange;
import com.brarevio.lottery.event.HobbySelectChange;
import com.brarevio.lottery.event.MainHallAdvertEvent;
import com.brarevio.lottery.event.MainHallTabChangeEvent;
import com.brarevio.lottery.event.PayRecordEvent;
import com.brarevio.lottery.event.RefreshData;
import com.brarevio.lottery.event.TabBackgroundEvent;
import com.brarevio.lottery.function.common.BannerImageLoader;
import com.brarevio.lottery.model.AdModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.HasRechargeModel;
import com.brarevio.lottery.model.recommend.IndexByNumberModel;
import com.brarevio.lottery.model.recommend.IndexBySprotteryModel;
import com.brarevio.lottery.uitl.AuthManager;
import com.brarevio.lottery.uitl.CacheUtil;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lottery.uitl.GameCodeUtil;
import com.brarevio.lottery.uitl.ImageLoaderUtil;
import com.brarevio.lottery.uitl.MyRetrofitCallback;
import com.brarevio.lottery.uitl.ToastUtils;
import com.brarevio.lottery.view.MyBanner;
import com.brarevio.lotteryman.LoginActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.dialog.BenefitFreeDialog;
import com.brarevio.lotterymanNew.dialog.GuidedRechargeDialog;
import com.brarevio.lotterymanNew.ui.base.BaseFragment;
import com.brarevio.lotterymanNew.ui.base.ViewPagerFragmentAdapter;
import com.dunyuan.vcsport.R;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MainHallFragment extends BaseFragment {
    public static final String TAG = "MainHallFragment";
    private MyBanner banner;
    private RadioGroup rgs;
    private RadioButton rb_left;
    private RadioButton rb_right;
    private ViewPager viewPager;
    private ImageView rightMenuIv;
    private ImageView advertIv;

    /**
     * Looping animation of the advert for new installs. changeAdvert builds it only while it is
     * null, so it is created at most once per fragment. onPause and onResume pause and resume it.
     */
    private Animator animator;
    /**
     * Starts true and becomes false once the guided recharge dialog's button is tapped. After
     * that, scroll events no longer move the advert, and dismissing that dialog no longer switches
     * the advert to type 4.
     */
    private boolean isShowNewcomerActivityFloat = true;
    /**
     * -1 until first set, so the first MainHallAdvertEvent always differs and is applied. 0 to 3
     * come from that event and 4 from the login observer or the recharge dialog's dismissal. The
     * click handler acts on 1 and 2, and every other value falls to the first-install branch.
     */
    private int advertType = -1;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_main_hall);
        // Registration happens before the views below are looked up. A sticky MainHallAdvertEvent
        // posted earlier may be delivered during this call while advertIv is still null, which is
        // the case changeAdvert returns early on.
        EventBus.getDefault().register(this);

        banner = (MyBanner) findViewById(R.id.banner);
        rgs = (RadioGroup) findViewById(R.id.rgs);
        rb_left = (RadioButton) findViewById(R.id.rb_left);
        rb_right = (RadioButton) findViewById(R.id.rb_right);

        rightMenuIv = (ImageView) findViewById(R.id.rightMenuIv);
        rightMenuIv.setImageResource(R.drawable.ic_tool);
        rightMenuIv.setOnClickListener(v -> {
            CommonOpenBrowserUtil.toDigitTool(getContext());
        });

        advertIv = (ImageView) findViewById(R.id.advertIv);
        
        rb_left.setText("竞技彩");
        rb_right.setText("数字彩");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps up to five pages on each side of the current one alive, so moving among the game
        // pages does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        // Set before funShowCtrl runs, so the first check there fires this listener and builds the
        // first set of pages.
        rgs.setOnCheckedChangeListener((group, checkedId) -> {
            // Posted sticky so subscribers that register later still receive the tab that is
            // currently checked.
            EventBus.getDefault().postSticky(new MainHallTabChangeEvent(checkedId));
            //竞技彩
            if (checkedId == R.id.rb_left) {
                rb_left.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                rb_right.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                setTab(1);
            }
            //数字彩
            else if (checkedId == R.id.rb_right) {
                rb_right.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                rb_left.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                setTab(0);
            }
            // For 竞技彩 the pages already exist when this is posted, but for 数字彩 they are still
            // waiting on the network request started in setTab.
            EventBus.getDefault().post(new RefreshData());
        });

        // Type 1 opens the recommendation writer and type 2 opens the welfare center. Any other
        // value (-1, 0, 3, 4) opens the new-user recharge page only when isFirstInstallTime
        // passes, and otherwise does nothing.
        advertIv.setOnClickListener(v -> {
            if(advertType == 1) {
                CommonOpenBrowserUtil.toWriteRecommend(getActivity());
            }else if(advertType == 2) {
                CommonOpenBrowserUtil.toWelfareCenter(v.getContext());
            }else {
                //首次打开app
                if(isFirstInstallTime()) {
                    CommonOpenBrowserUtil.toNewRechargeActivity(getActivity());
                }else {
                    return;
                }
            }
        });

        // Checks a radio button according to the hide flags, which fires the listener above unless
        // that button is already checked.
        funShowCtrl();

        // Acts only for installs that pass isFirstInstallTime. On login it asks whether the user
        // has recharged. When logged out, it shows advert 4 and the free-benefit dialog.
        AuthManager.isLoginSuccess.observe(requireActivity(), isLogin -> {
            if(!isFirstInstallTime()) return;

            if(isLogin) {
                //是否首次充值弹窗
                openGuidedRechargeDialog();
            }else {
                //领取礼包
                advertType = 4;
                changeAdvert(advertType);
                openBenefitFreeDialog();
            }
        });
    }

    /**
     * The flags are tested in order, so hideShuziCai takes priority over hideJingJiCai, and with
     * both set the group is hidden on 竞技彩. In the last branch hideShuziCai is already false, so
     * the choice rests on CacheUtil.isSporttery4HomeTab alone. RadioGroup.check on the id that is
     * already checked does not fire the listener, so the pages are then not rebuilt.
     */
    private void funShowCtrl() {
        if(LotteryManApplication.hideShuziCai) {
            rgs.setVisibility(View.GONE);
            rightMenuIv.setVisibility(View.GONE);
            rgs.check(R.id.rb_left);
        } else if (LotteryManApplication.hideJingJiCai) {
            rgs.setVisibility(View.GONE);
            rgs.check(R.id.rb_right);
        } else {
            rgs.setVisibility(View.VISIBLE);
            rightMenuIv.setVisibility(View.VISIBLE);
            rgs.check(
                    !CacheUtil.isSporttery4HomeTab() && !LotteryManApplication.hideShuziCai ? R.id.rb_right : R.id.rb_left);
        }
    }

    public void dealWithGC(String gc) {
        // Checking the tab first makes setTab rebuild the pages when the tab changes; the switch
        // below then picks a page by index.
        int tabId = GameCodeUtil.isDigitLotteryCode(gc) ? R.id.rb_right : R.id.rb_left;
        rgs.check(tabId);
        // For the sports codes, indexes 0 to 2 match the page order built in setTab (足球, 篮球, 胜负彩).
        // For example, "Sporttrey307" selects page 1, 篮球. Codes not listed leave the current page
        // as it is.
        switch (gc) {
            case "ssq":				//双色球
            case "Sporttrey320":	//体彩足球
                viewPager.setCurrentItem(0);
                break;
            case "ChaoJiDaLeTou":	//超级大乐透
            case "Sporttrey307":	//体彩篮球
                viewPager.setCurrentItem(1);
                break;
            case "ZuCai14": 		//14场
            case "3d":				//福彩3d
                viewPager.setCurrentItem(2);
                break;
            case "PaiLieSan":		//排列三
                viewPager.setCurrentItem(3);
                break;
        }
    }

    private void setTab(int type) {
        // Used only by the digit branch, where "ssq" becomes the page that is selected first and
        // gets the preloaded data.
        String selectGameCode = type == 1 ? "Sporttrey320" : "ssq";
        int cid;
        // A channel id that does not parse as an int is sent as -1.
        try {
            cid = Integer.parseInt(LotteryManApplication.channelId);
        } catch (Exception e) {
            cid = -1;
            e.printStackTrace();
        }
        if (type == 1) {
            // The banner request uses the position name of the sports header. A non-null answer
            // replaces the banner images and restarts it, rotating every 4000 ms.
            NetworkService.INSTANCE.getDomainServiceInterface().getActivesByPosition2("达人竞技彩头图", 2, cid)
                    .enqueue(new MyRetrofitCallback<BaseDataModel<List<AdModel>>>() {
                        @Override
                        protected void responseSuccessful(Response<BaseDataModel<List<AdModel>>> response) {
                            super.responseSuccessful(response);
                            if (response.body() == null) return;
                            banner.setImageLoader(new BannerImageLoader(0));
                            banner.setImages(response.body().model);
                            banner.setDelayTime(4 * 1000);
                            banner.start();
                        }
                    });
            // Titles and fragments are added in the same order, so index i of each list describes
            // the same page.
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            titles.add("足球");
            titles.add("篮球");
            titles.add("胜负彩");

            fragments.add(MainSportteryFragment2.newInstance("Sporttrey320"));
            fragments.add(MainSportteryFragment2.newInstance("Sporttrey307"));
            fragments.add(MainSportteryFragment.newInstance(new GameModel("ZuCai14", "胜负彩"), null));

            ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
            // The first page is selected at once, so a page that dealWithGC selects next is kept.
            viewPager.setCurrentItem(0);

            TabLayout layout = (TabLayout) findViewById(R.id.layout_tab);
            layout.setTabMode(TabLayout.MODE_FIXED);
            // The tab layout is attached 200 ms later on the main thread, after the adapter has
            // been set.
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                layout.setupWithViewPager(viewPager);
            }, 200, TimeUnit.MILLISECONDS);

        } else {
            // Same banner handling as the sports branch, but for the position name of the digit
            // header.
            NetworkService.INSTANCE.getDomainServiceInterface().getActivesByPosition2("达人数字彩头图", 2, cid)
                    .enqueue(new MyRetrofitCallback<BaseDataModel<List<AdModel>>>() {
                        @Override
                        protected void responseSuccessful(Response<BaseDataModel<List<AdModel>>> response) {
                            super.responseSuccessful(response);
                            if (response.body() == null) return;
                            banner.setImageLoader(new BannerImageLoader(0));
                            banner.setImages(response.body().model);
                            banner.setDelayTime(4 * 1000);
                            banner.start();
                        }
                    });
            // Asks for the digit game list and the data of selectGameCode, so the first page can
            // show its content without another request.
            NetworkService.INSTANCE.getNetworkServiceInterface().getIndexByNumber(selectGameCode)
                    .enqueue(new MyRetrofitCallback<BaseDataModel<IndexByNumberModel>>() {
                        @Override
                        protected void responseSuccessful(Response<BaseDataModel<IndexByNumberModel>> response) {
                            // An answer that comes once 数字彩 is no longer checked would replace
                            // the pages of the tab now shown, so it is dropped.
                            if (rgs.getCheckedRadioButtonId() != R.id.rb_right) return;
                            // 快乐8 is inserted into head before getHeadTabList is read. With three
                            // or more entries it goes in at index 2, so [a, b, c] becomes [a, b,
                            // 快乐8, c]; otherwise it is appended at the end.
                            if (LotteryManApplication.kl8IsShow) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("name", "快乐8");
                                map.put("game", "KuaiLeBa");
                                if (response.body().model.getHead().size() >= 3) {
                                    response.body().model.getHead().add(2, map);
                                } else {
                                    response.body().model.getHead().add(map);
                                }

                            }

                            // Builds scrollable digit tabs, handing the whole answer only to the
                            // page whose code equals selectGameCode.
                            initFragment(response.body().model.getHeadTabList(),
                                    type, selectGameCode, true, null, response.body());
                        }
                    });
        }
    }
    
    /**
     * Makes one page per GameModel. Only the page whose gameCode equals showTab gets the preloaded
     * model, and every other page gets null. selectPosition ends as the last matching index, or 0
     * when no code matches. Example: list [ssq, ChaoJiDaLeTou, 快乐8] with showTab "ssq" gives
     * position 0, and only that page receives numberModel. Type 1 builds sports pages; any other
     * type builds digit pages.
     */
    private void initFragment(ArrayList<GameModel> list, int type, String showTab,boolean isScrollMode, BaseDataModel<IndexBySprotteryModel> sprotteryModel, BaseDataModel<IndexByNumberModel> numberModel) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int selectPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            GameModel data = list.get(i);
            if (data.gameCode.equals(showTab)) {
                selectPosition = i;
                fragments.add(type == 1 ? MainSportteryFragment.newInstance(data, sprotteryModel) : MainDigitFragment.newInstance(data, numberModel));
            } else {
                fragments.add(type == 1 ? MainSportteryFragment.newInstance(data, null) : MainDigitFragment.newInstance(data, null));
            }
            titles.add(data.gameName);
        }

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        TabLayout layout = (TabLayout) findViewById(R.id.layout_tab);
        // Scrollable mode lets a long digit list overflow the strip instead of squeezing every tab
        // into the width.
        if(isScrollMode) {
            layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            layout.setTabMode(TabLayout.MODE_FIXED);
        }

        int finalSelectPosition = selectPosition;
        // After 200 ms on the main thread, the tab strip is attached to the pager and the
        // preloaded page is selected.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            layout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(finalSelectPosition);
        }, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Refusing only closes the dialog. Accepting closes it, opens LoginActivity with
     * isNewcomerActivity set to true in the bundle, and shows the login tip.
     */
    private void openBenefitFreeDialog() {
        BenefitFreeDialog dialog = new BenefitFreeDialog(requireActivity());
        dialog.show();
        dialog.setOnBenefitFreeClickListener(new BenefitFreeDialog.OnBenefitFreeClickListener() {
            @Override
            public void onRefuse(Dialog benefitFreeDialog) {
                benefitFreeDialog.dismiss();
            }

            @Override
            public void onReceive(Dialog benefitFreeDialog) {
                benefitFreeDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNewcomerActivity", true);
                Common.toActivity(requireActivity(), LoginActivity.class, bundle);
                ToastUtils.showLoginTip(requireActivity());
            }
        });
    }

    private void openGuidedRechargeDialog() {
        // The dialog is shown only when the answer is non-null, has status 0 and reports no
        // recharge yet.
        NetworkService.INSTANCE.getDrService().getHasRecharge().enqueue(new MyRetrofitCallback<BaseDataModel<HasRechargeModel>>() {
            @Override
            protected void responseSuccessful(Response<BaseDataModel<HasRechargeModel>> response) {
                BaseDataModel<HasRechargeModel> hasRecharge = response.body();
                if(hasRecharge!=null && hasRecharge.status == 0) {
                    if(!hasRecharge.model.getResult()) {
                        GuidedRechargeDialog dialog = new GuidedRechargeDialog(requireActivity());
                        dialog.show();
                        dialog.setOnGuidedRechargeClickListener(rechargeDialog -> {
                            // The flag is cleared before dismiss, because dismiss fires the
                            // listener below, which would otherwise switch the advert to type 4.
                            isShowNewcomerActivityFloat = false;
                            rechargeDialog.dismiss();
                            CommonOpenBrowserUtil.toNewRechargeActivity(requireActivity());
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Dismissing the dialog in any other way, such as by back press or
                                // outside touch, leaves the flag true and shows advert 4.
                                if(isShowNewcomerActivityFloat) {
                                    advertType = 4;
                                    changeAdvert(advertType);
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabBackgroundEvent event) {
    }

    /**
     * While the newcomer float is active, a scroll event slides the advert out to the right, and
     * an event that is not a scroll slides it back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(EasyRecyclerViewScrollEvent event) {
        if(!isShowNewcomerActivityFloat) {
            return;
        }

        if (event.isScroll()) {
            moveImageViewToRight();
        } else {
            moveImageViewToOriginalPosition();
        }
    }

    private void moveImageViewToRight() {
        // 判断是否已经滚出屏幕
        if (advertIv.getTranslationX() > 0) {
            return;
        }

        // 创建向右移出屏幕的动画
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(advertIv, "translationX", 0, advertIv.getWidth());
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    private void moveImageViewToOriginalPosition() {

        // 创建复位动画
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(advertIv, "translationX", advertIv.getWidth(), 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndRefreshingEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayRecordEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HobbySelectChange event) {
        // A hidden tab is never checked: hideShuziCai keeps 竞技彩, hideJingJiCai keeps 数字彩.
        rgs.check(!LotteryManApplication.hideShuziCai && (LotteryManApplication.hideJingJiCai || !CacheUtil.isSporttery4HomeTab()) ? R.id.rb_right : R.id.rb_left);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideShuziCaiStateChange event) {
        // Re-applies the hide flags, which may hide the switch and check a different tab.
        funShowCtrl();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainHallAdvertEvent event) {
        // 0: 未登录, 1: 达人, 2: 有任务, 3: 其他
        int type = !Common.isLogin() ? 0 : (LotteryManApplication.userModel != null && LotteryManApplication.userModel.ismaster) ? 1 : LotteryManApplication.ismission ? 2 : 3;
        // Each event recomputes the type, but changeAdvert runs only on a change, so repeated
        // events do not reload the image.
        if(advertType != type) {
            advertType = type;
            changeAdvert(type);
        }
    }

    private void changeAdvert(int type) {
        if(advertIv == null) return;

        // Any previous image or GIF request on the view is cleared before a new image is set.
        ImageLoaderUtil.clear(getContext(),advertIv);
        if(type == 1) {
            advertIv.setImageResource(R.drawable.advert_edit_hint);
        }else if(type == 2) {
            ImageLoaderUtil.loadGif(getContext(),R.drawable.advert_bonus_un1,advertIv);
        }else {
            //首次打开app
            if (isFirstInstallTime() && animator == null) {
                advertIv.setImageResource(R.drawable.iv_guided_recharge_fuchuang);

                animator = AnimatorInflater.loadAnimator(requireActivity(), R.animator.advert_iv_animator);
                animator.setTarget(advertIv);
                animator.start();
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        advertIv.setScaleX(0.85f);
                        advertIv.setScaleY(0.85f);
                        advertIv.setRotation(0);
                        // Each run ends by resetting the scale to 0.85 and the rotation to 0, then
                        // restarts after 2000 ms, giving an endless loop with two-second pauses.
                        advertIv.postDelayed(animation::start, 2000);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    /**
     * Reads the package's first install time in milliseconds and compares it with a fixed
     * threshold. If the package lookup fails, the method returns false.
     */
    private boolean isFirstInstallTime() {
        PackageManager packageManager = requireActivity().getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(requireActivity().getPackageName(), 0);
            // 获取应用的安装时间（以毫秒为单位）
            return packageInfo.firstInstallTime > 1683530781000L;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the looping animation from running while the fragment is not in the
        // foreground; onResume continues it from where it stopped.
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreateView, so no event reaches this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
