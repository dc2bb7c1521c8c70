package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarevio.lottery.uitl.ApiAddressHelper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/** Starts the backend replacement on a free port and points the app's base URL at it. */
public class BackendRule extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        ApiAddressHelper.setBaseUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public BackendServer server() {
        return server;
    }

    /** Idles the main looper (where Retrofit answers arrive) until cond holds; fails after 10 s. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
