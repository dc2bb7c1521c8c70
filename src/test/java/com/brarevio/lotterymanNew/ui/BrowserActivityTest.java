/*
 * Tests BrowserActivity and the WebApi object its WebView exposes to scripts. openPrivacy calls
 * CommonOpenBrowserUtil.toPrivacy, takes the intent it started and builds the page from it.
 * webView takes the first child of the content view, and webApi the object registered under the
 * name "WebApi". Tests call bridge methods directly, as a page script would, and check the loaded
 * URL, started activities, the static share fields, EventBus posts, broadcasts and the pay
 * listener.
 */
package com.brarevio.lotterymanNew.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brarevio.lottery.event.UpdateGameFocusEvent;
import com.brarevio.lottery.uitl.ApiAddressHelper;
import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lottery.uitl.WebApi;
import com.brarevio.lotteryman.LoginActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects focus event types and, later, pay results, so their order can be checked in one
     * list.
     */
    private final List<Object> events = new ArrayList<>();

    private String common() {
        // The query every page URL must end with; the version is fixed here and has to match the
        // one the app sends.
        return "version=4.7.7&channel=" + LotteryManApplication.channelId;
    }

    private BrowserActivity openPrivacy() {
        CommonOpenBrowserUtil.toPrivacy(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
    }

    private static WebView webView(Activity page) {
        // Relies on the WebView being the first child of android.R.id.content.
        return (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static WebApi webApi(Activity page) {
        return (WebApi) shadowOf(webView(page)).getJavascriptInterface("WebApi");
    }

    @Subscribe
    public void onEvent(UpdateGameFocusEvent event) {
        events.add(event.getType());
    }

    @Test
    public void opensTheUrlWithTheCommonParameters() {
        BrowserActivity page = openPrivacy();
        // The privacy URL is the API base URL, then page/privacy, then the common parameters.
        assertEquals(ApiAddressHelper.getBaseUrl() + "page/privacy?" + common(), shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void intoPagesOpenTheirTargetAndFinishThePage() {
        BrowserActivity page = openPrivacy();
        // Each into call starts its target and finishes the current page, so a fresh page is
        // opened for the next case.
        webApi(page).intoLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        page = openPrivacy();
        webApi(page).intoRecharge();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ApiAddressHelper.getBaseUrl() + "page/recharge?" + common(), next.getStringExtra("url"));
        assertTrue(page.isFinishing());

        page = openPrivacy();
        // intoBuy puts gcode first, joined to the common parameters with &.
        webApi(page).intoBuy("ssq");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(ApiAddressHelper.getBaseUrl() + "page/lotteryopen?gcode=ssq&" + common(), next.getStringExtra("url"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareInfosAreKeptAndClearedAndShareOpensTheShareSheet() {
        WebApi api = webApi(openPrivacy());
        // The share fields are static on WebApi and are read through the class; after
        // clearShareInfos all four are empty, leaving only the three separators.
        api.setShareInfos("标题", "内容", "img.png", "http://x/a");
        assertEquals("标题|内容|img.png|http://x/a",
                WebApi.titleForShare + "|" + WebApi.textForShare + "|" + WebApi.imageUrlForShare + "|" + WebApi.weburlForShare);
        WebApi.clearShareInfos();
        assertEquals("|||", WebApi.titleForShare + "|" + WebApi.textForShare + "|" + WebApi.imageUrlForShare + "|" + WebApi.weburlForShare);

        BrowserActivity page = openPrivacy();
        // Sharing opens the system chooser, whose wrapped send intent holds only the text and the
        // URL on separate lines.
        webApi(page).shareWechat("标题", "内容", "img.png", "http://x/a", "wechat");
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("内容\nhttp://x/a", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scriptCallsPostFocusSendBroadcastAndReachThePayListener() {
        WebApi api = webApi(openPrivacy());
        // Registered only around this call, so later events don't land in the list.
        EventBus.getDefault().register(this);
        try {
            api.MatchToggleFocus();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // MatchToggleFocus posts one focus event of type all.
        assertEquals("[all]", events.toString());

        api.BecomeAgent();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("update_userinfo", last.getAction());
        // The update_userinfo broadcast is limited to the app's own package.
        assertEquals(app.getPackageName(), last.getPackage());

        api.setOnPayResultListner(events::add);
        // PayResult passes its argument to the listener, which appends 1 after the focus entry.
        api.PayResult(1);
        assertEquals("[all, 1]", events.toString());
    }
}
