/*
 * Robolectric tests of MainHallFragment, covering several parts: the sports and number tab bar
 * with its pager and banner, the hide flags, the floating advert, and the gift and recharge
 * dialogs that follow login. Each test starts the hall through startHall(), which first sets the
 * app's install time, because the tests expect the dialogs only for a new install. State lives in
 * static fields of LotteryManApplication and AuthManager and in the default EventBus, so reset()
 * puts it back before every test. Tests drive the fragment by posting EventBus events, setting the
 * login LiveData and clicking. They read outcomes from views, started activities, and
 * Robolectric's dialog and toast shadows.
 */
package com.brarevio.lotterymanNew.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevio.lottery.event.EasyRecyclerViewScrollEvent;
import com.brarevio.lottery.event.HideShuziCaiStateChange;
import com.brarevio.lottery.event.HobbySelectChange;
import com.brarevio.lottery.event.MainHallAdvertEvent;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lottery.uitl.AuthManager;
import com.brarevio.lottery.uitl.CacheUtil;
import com.brarevio.lotteryman.LoginActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.dialog.BenefitFreeDialog;
import com.brarevio.lotterymanNew.dialog.GuidedRechargeDialog;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dunyuan.vcsport.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendRule;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class MainHallFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<AppCompatActivity> controller;
    private MainHallFragment hall;

    @Before
    public void reset() {
        // The static flags outlive a test, so each goes back to the state the tests assume: both
        // kinds of lottery shown, kl8IsShow on, no mission, and nobody logged in.
        LotteryManApplication.hideShuziCai = false;
        LotteryManApplication.hideJingJiCai = false;
        LotteryManApplication.kl8IsShow = true;
        LotteryManApplication.ismission = false;
        LotteryManApplication.vipcLoginUserModel = null;
        LotteryManApplication.userModel = null;
        // A fresh LiveData drops the observers and the value left by an earlier test's fragment.
        AuthManager.isLoginSuccess = new MutableLiveData<>();
        // A sticky event left over from an earlier test would otherwise be replayed to the new
        // hall when it registers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void stopHall() {
        // stopHall is also called mid-test to end one hall before the next one is started;
        // startHall then sets a new controller, which this teardown ends at the test's close.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void hallShowsSportsAndNumberTabsAndTheirBanners() throws Exception {
        startHall(false);
        // The number pager is filled after a request, so the test waits for its five pages, then
        // advances the clock 250 ms for pending view work.
        BackendRule.await(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 5);
        idle(250);
        // The number tab starts checked, showing its first page, and its banner has one page.
        assertTrue(((RadioButton) view(R.id.rb_right)).isChecked());
        assertEquals(Arrays.asList("双色球", "大乐透", "快乐8", "福彩3D", "排列三"), titles());
        assertEquals(0, pager().getCurrentItem());
        BackendRule.await(() -> bannerPages() == 1);
        assertNotNull(pager().findViewById(R.id.rv_packages));

        // Switching to sports swaps the pager's pages: the inventory list appears, the packages
        // list is gone, and the sports banner shows two pages.
        view(R.id.rb_left).performClick();
        assertEquals(Arrays.asList("足球", "篮球", "胜负彩"), titles());
        BackendRule.await(() -> bannerPages() == 2);
        idle(250);
        assertNotNull(pager().findViewById(R.id.rv_inventory));
        assertNull(pager().findViewById(R.id.rv_packages));
        // dealWithGC selects the page of a game code and switches the tab bar first when the code
        // belongs to the other tab. Here ZuCai14 is sports page 2, 3d switches back to numbers,
        // and Sporttrey307 goes to sports page 1.
        hall.dealWithGC("ZuCai14");
        assertEquals(2, pager().getCurrentItem());

        hall.dealWithGC("3d");
        assertTrue(((RadioButton) view(R.id.rb_right)).isChecked());
        BackendRule.await(() -> pager().getAdapter().getCount() == 5);
        idle(250);
        hall.dealWithGC("Sporttrey307");
        // There is no view state to poll for while this switch's request answers, so settle()
        // waits a fixed time instead.
        settle();
        idle(250);
        assertEquals(Arrays.asList("足球", "篮球", "胜负彩"), titles());
        assertEquals(1, pager().getCurrentItem());

        // rightMenuIv opens the digittool page through the "url" extra.
        view(R.id.rightMenuIv).performClick();
        assertTrue(nextUrl().startsWith(backend.server().baseUrl() + "page/digittool"));
    }

    @Test
    public void hideFlagsHideTheTabBar() {
        // With hideShuziCai set, the tab bar and the menu icon are gone and the sports tab is
        // forced on.
        LotteryManApplication.hideShuziCai = true;
        startHall(false);
        assertEquals(View.GONE, view(R.id.rgs).getVisibility());
        assertEquals(View.GONE, view(R.id.rightMenuIv).getVisibility());
        assertTrue(((RadioButton) view(R.id.rb_left)).isChecked());

        LotteryManApplication.hideShuziCai = false;
        LotteryManApplication.hideJingJiCai = true;
        // HideShuziCaiStateChange makes the hall apply the flags again. With only hideJingJiCai
        // set, the bar stays hidden and the number tab is forced on.
        EventBus.getDefault().post(new HideShuziCaiStateChange());
        assertEquals(View.GONE, view(R.id.rgs).getVisibility());
        assertTrue(((RadioButton) view(R.id.rb_right)).isChecked());

        // While a hide flag is set, the cached tab choice does not change the checked tab.
        CacheUtil.setCache(app, "cache_sporttery_home_tab", "true");
        EventBus.getDefault().post(new HobbySelectChange());
        assertTrue(((RadioButton) view(R.id.rb_right)).isChecked());

        LotteryManApplication.hideJingJiCai = false;
        EventBus.getDefault().post(new HideShuziCaiStateChange());
        // Once both flags are clear, the bar is back and the sports tab is checked while the
        // cached value is "true". Setting the cache to "false" and posting HobbySelectChange then
        // picks the number tab.
        assertEquals(View.VISIBLE, view(R.id.rgs).getVisibility());
        assertTrue(((RadioButton) view(R.id.rb_left)).isChecked());
        CacheUtil.setCache(app, "cache_sporttery_home_tab", "false");
        EventBus.getDefault().post(new HobbySelectChange());
        assertTrue(((RadioButton) view(R.id.rb_right)).isChecked());
    }

    @Test
    public void advertFollowsUserTypeSlidesOnScrollAndOpensItsPage() {
        startHall(true);
        ImageView advert = view(R.id.advertIv);
        // The advert event is posted sticky, so it reaches the hall whenever it registers. For a
        // logged-out new install it shows the guided recharge float.
        EventBus.getDefault().postSticky(new MainHallAdvertEvent());
        assertEquals(R.drawable.iv_guided_recharge_fuchuang, drawableRes(advert));
        advert.performClick();
        assertTrue(nextUrl().contains("page/recharge"));

        // A scroll event with true slides the advert out by its own width, and false slides it
        // back. 600 ms of looper time lets the animation finish, and the 0.5 px tolerance absorbs
        // float rounding.
        EventBus.getDefault().post(new EasyRecyclerViewScrollEvent(true));
        idle(600);
        assertEquals(advert.getWidth(), advert.getTranslationX(), 0.5f);
        EventBus.getDefault().post(new EasyRecyclerViewScrollEvent(false));
        idle(600);
        assertEquals(0f, advert.getTranslationX(), 0.5f);

        // A logged-in master gets the edit hint, which opens the writerecommend page.
        LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel("u10001", "t", "n");
        LotteryManApplication.userModel = new UserModel();
        LotteryManApplication.userModel.ismaster = true;
        EventBus.getDefault().postSticky(new MainHallAdvertEvent());
        assertEquals(R.drawable.advert_edit_hint, drawableRes(advert));
        advert.performClick();
        assertTrue(nextUrl().contains("page/writerecommend"));

        LotteryManApplication.userModel.ismaster = false;
        LotteryManApplication.ismission = true;
        EventBus.getDefault().postSticky(new MainHallAdvertEvent());
        // For a mission user the image is a GIF that loads asynchronously, so the test waits for a
        // GifDrawable before clicking.
        BackendRule.await(() -> advert.getDrawable() instanceof GifDrawable);
        advert.performClick();
        assertTrue(nextUrl().contains("page/welfare"));
    }

    @Test
    public void loggedOutGetsFreeGiftAndNeverRechargedGetsGuidedRecharge() {
        startHall(true);
        // Setting the login LiveData to false shows the free gift dialog to a logged-out new
        // install.
        AuthManager.isLoginSuccess.setValue(false);
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift instanceof BenefitFreeDialog && gift.isShowing());
        assertEquals(R.drawable.iv_guided_recharge_fuchuang, drawableRes(view(R.id.advertIv)));
        // Taking the gift closes the dialog, starts LoginActivity with isNewcomerActivity set, and
        // shows a toast asking the user to log in.
        gift.findViewById(R.id.iv_free_receive).performClick();
        assertFalse(gift.isShowing());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isNewcomerActivity", false));
        assertEquals("你还没有登录 ，请先登录", ShadowToast.getTextOfLatestToast());

        // signIn only sets the app's login model. Setting true on the LiveData is what starts the
        // hall's check, which answers over the network, hence the wait for the guided recharge
        // dialog.
        signIn("u10002");
        AuthManager.isLoginSuccess.setValue(true);
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof GuidedRechargeDialog);
        Dialog recharge = ShadowDialog.getLatestDialog();
        recharge.findViewById(R.id.iv_gift_bag).performClick();
        assertFalse(recharge.isShowing());
        assertTrue(nextUrl().contains("page/recharge"));
        // Once the recharge has been taken, the float no longer slides on scroll and its
        // translation stays 0.
        EventBus.getDefault().post(new EasyRecyclerViewScrollEvent(true));
        idle(600);
        assertEquals(0f, view(R.id.advertIv).getTranslationX(), 0.5f);
    }

    @Test
    public void noDialogsForOldInstallsOrRechargedUsersAndCancelKeepsTheFloat() throws Exception {
        startHall(false);
        // For an old install, a logged-out state shows no dialog.
        AuthManager.isLoginSuccess.setValue(false);
        assertNull(ShadowDialog.getLatestDialog());
        // Waits until the banner and pager have loaded, then ends this hall before a second one is
        // started.
        BackendRule.await(() -> bannerPages() == 1 && pager().getAdapter() != null);
        stopHall();

        // Without a new instance, the first hall's observer would still be attached when the
        // second hall sets up.
        AuthManager.isLoginSuccess = new MutableLiveData<>();
        startHall(true);
        signIn("u10001");
        // The user signed in here is, as the test name says, one who has already recharged, so
        // once the check settles no dialog appears.
        AuthManager.isLoginSuccess.setValue(true);
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        signIn("u10002");
        AuthManager.isLoginSuccess.setValue(true);
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof GuidedRechargeDialog);
        // Cancelling the recharge dialog closes it but keeps the recharge float on the advert.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.iv_guided_recharge_fuchuang, drawableRes(view(R.id.advertIv)));
    }

    private void startHall(boolean newInstall) {
        // firstInstallTime is written into the package info that Robolectric returns: the current
        // time for a new install, a fixed past time otherwise.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                newInstall ? System.currentTimeMillis() : 1600000000000L;
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hall = new MainHallFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        // Runs the main-looper tasks queued while the fragment started, before a test inspects it.
        shadowOf(getMainLooper()).idle();
    }

    private void signIn(String id) {
        // Users come from the stub server's seed. issueTokens gives the user fresh tokens, which
        // are then placed in the app's login model.
        Users.User user = backend.server().users.byId(id);
        backend.server().users.issueTokens(user);
        LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel(user._id, user.utk, user.nutk);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // The cast is unchecked, so T is whatever the caller assigns to, and a wrong id or type
        // fails with ClassCastException at the call site.
        return (T) hall.requireView().findViewById(id);
    }

    private ViewPager pager() {
        return view(R.id.viewPager);
    }

    private List<String> titles() {
        PagerAdapter adapter = pager().getAdapter();
        List<String> titles = new ArrayList<>();
        // Each page title is turned into a string, so a page without a title would throw here.
        for (int i = 0; i < adapter.getCount(); i++) titles.add(adapter.getPageTitle(i).toString());
        return titles;
    }

    private int bannerPages() {
        // The banner view's first child is its ViewPager; the count is 0 until an adapter is set.
        PagerAdapter adapter = ((ViewPager) ((ViewGroup) view(R.id.banner)).getChildAt(0)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private String nextUrl() {
        return shadowOf(app).getNextStartedActivity().getStringExtra("url");
    }

    private static int drawableRes(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static void idle(long ms) {
        // idleFor advances the main looper's clock, running the delayed tasks and animation frames
        // due within ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets a request the code sends answer, when the test expects nothing to follow from it. */
    private static void settle() throws InterruptedException {
        // Twenty-five passes with 20 ms sleeps give background responses about half a second of
        // real time to post back.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
