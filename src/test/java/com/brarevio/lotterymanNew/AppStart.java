/*
 * Runs the app start end to end instead of asserting. It starts a BackendServer with port 0 and
 * points ApiAddressHelper at its URL, then launches MainActivity. It replays the privacy consent
 * by building PrivacyActivity from the intent MainActivity started and passing its result back.
 * After letting the looper run, it prints each activity started and the texts on screen, and
 * writes a PNG of the decor view. The server is stopped in finally, so a failing step still shuts
 * it down.
 */
package com.brarevio.lotterymanNew;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarevio.lottery.uitl.ApiAddressHelper;
import com.brarevio.lotterymanNew.ui.MainActivity;
import com.brarevio.lotterymanNew.ui.help.PrivacyActivity;
import com.dunyuan.vcsport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start command (README): brings up the backend replacement, launches the launcher activity as Android
 * would, accepts the privacy consent as a user would, then prints the screen's visible texts and writes
 * a screenshot. Run only by name: mvn -B -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        ApiAddressHelper.setBaseUrl(server.baseUrl());
        System.out.println("backend: " + server.baseUrl());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The consent request is started for a result; clearing the queue keeps it out of the
            // list of opened activities printed later.
            Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).clearNextStartedActivities();
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, consent).setup().get();
            // Clicks the agreement toggle, then the positive button, as a user would.
            privacy.findViewById(R.id.ivNotAggree).performClick();
            privacy.findViewById(R.id.positiveButton).performClick();
            settle(2);
            // The two activities are built separately, so PrivacyActivity's result is passed to
            // MainActivity by hand.
            shadowOf(main).receiveResult(consent, shadowOf(privacy).getResultCode(), null);
            settle(3);

            // Drains every activity started after consent, printing each class name.
            for (Intent opened; (opened = shadowOf(main).getNextStartedActivity()) != null; ) {
                System.out.println("opened: " + opened.getComponent().getClassName());
            }
            View screen = main.getWindow().getDecorView();
            printTexts(screen);
            // The bitmap takes the decor view's laid-out size, set by the w360dp-h640dp-xhdpi
            // qualifiers.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // The screenshot.dir system property overrides the output folder; mkdirs creates it
            // when absent.
            File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper for the given seconds of app time, letting the backend's answers arrive. */
    private static void settle(int seconds) throws InterruptedException {
        // Ten steps per second: settle(3) makes 30 steps, 3 s of looper time plus about 0.6 s of
        // real sleep, while the backend's replies come in.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void printTexts(View view) {
        // A hidden or fully clipped view is skipped along with all of its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty TextViews are left out of the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
