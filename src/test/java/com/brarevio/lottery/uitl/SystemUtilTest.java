/*
 * Checks SystemUtil's device facts under Robolectric: how initImei picks and caches a device id in
 * SpUtil under the key imei, the Android id, package and version details, screen size, the Android
 * Q check, and reading the real IMEI. When no id is cached, initImei stores its result later, so
 * those checks await the stored value; a cached id is reused at once.
 */
package com.brarevio.lottery.uitl;

import static backend.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.id.impl.IdProviderImpl;
import com.brarevio.lotterymanNew.LotteryManApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

/**
 * xhdpi has density 2, so the 360 by 640 dp screen is 720 by 1280 pixels, the sizes GetW and GetH
 * return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SystemUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String storedImei() {
        return SpUtil.getString(app, "imei", "");
    }

    @Test
    public void initImeiKeepsTheCachedIdElseTakesTheOaidElseMakesAndKeepsAUuid() {
        // the application's start found no OAID on this device: a new UUID, kept
        await(() -> !storedImei().isEmpty());
        String first = storedImei();
        // Parsing the string and printing it back unchanged proves it is a canonical UUID.
        assertEquals(first, UUID.fromString(first).toString());
        assertEquals(first, LotteryManApplication.imei);

        LotteryManApplication.imei = null;
        // The cached id is copied back into the static field without waiting, so no await is
        // needed here.
        SystemUtil.initImei(app);
        assertEquals(first, LotteryManApplication.imei);

        // Emptying the cache makes initImei produce a new UUID, different from the first one.
        SpUtil.putValue(app, "imei", "");
        SystemUtil.initImei(app);
        await(() -> !storedImei().isEmpty());
        assertNotEquals(first, storedImei());
        UUID.fromString(storedImei());

        // a phone whose system gives an OAID
        SpUtil.putValue(app, "imei", "");
        // With the brand set to Xiaomi, initImei takes the OAID from IdProviderImpl and caches it.
        ShadowBuild.setBrand("Xiaomi");
        SystemUtil.initImei(app);
        await(() -> IdProviderImpl.OAID.equals(storedImei()));
        assertEquals(IdProviderImpl.OAID, LotteryManApplication.imei);
    }

    @Test
    public void deviceIdentityAndScreen() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1f0c9a7e3b2468");
        assertEquals("5d1f0c9a7e3b2468", SystemUtil.getAndroidId());
        assertEquals("com.dunyuan.vcsport", SystemUtil.getAppPackageName());
        assertEquals("com.dunyuan.vcsport", SystemUtil.getNotificationChannelId());
        assertEquals("4.7.7", SystemUtil.getVersionName(app));
        assertEquals(477, SystemUtil.getVersionCode(app));
        assertEquals(720, SystemUtil.GetW(app));
        assertEquals(1280, SystemUtil.GetH(app));

        // A package the package manager does not know makes getVersionCode fall back to 0.
        Context unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.dunyuan.unknown";
            }
        };
        assertEquals(0, SystemUtil.getVersionCode(unknown));
    }

    @Test
    public void isAtLeastQFollowsTheSdkAndPreviewCodenames() {
        assertTrue(SystemUtil.isAtLeastQ());
        // Lowering SDK_INT to P makes the check false, until the version codename is set to Q,
        // which also counts as Q.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        assertFalse(SystemUtil.isAtLeastQ());
        ShadowBuild.setVersionCodename("Q");
        assertTrue(SystemUtil.isAtLeastQ());
    }

    @Test
    public void realImeiNeedsReadPhoneState() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setImei("867530012345678");
        // Without READ_PHONE_STATE granted, the IMEI set on the shadow is not returned.
        assertNull(SystemUtil.getRealIMEI());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("867530012345678", SystemUtil.getRealIMEI());
    }
}
