/*
 * Robolectric tests that run the app's network layer against a local BackendServer, which
 * BackendRule starts before each test. The recorder callback appends each request's outcome to
 * results, and BackendRule.await idles the main looper until the expected count is reached. The
 * tests cover an HTTP success and error, a refused connection, and the doAsync plus HttpHelper
 * path with its error string.
 */
package cn.vipc.www.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.brarevio.lottery.model.ResponeseInfo;
import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lottery.uitl.ApiAddressHelper;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.HttpHelper;
import com.brarevio.lottery.uitl.MyRetrofitCallback;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendRule;
import backend.BackendServer;
import backend.Reply;
import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    /**
     * Starts a fresh server before each test and points ApiAddressHelper's base URL at it; a test
     * may override that URL afterwards.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private final List<Object> results = new ArrayList<>();

    /**
     * Resets the static login user, so its uid and utk headers do not carry into the next test.
     */
    @After
    public void signOut() {
        LotteryManApplication.vipcLoginUserModel = null;
    }

    private Call<ResponeseInfo> sendCode(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        return NetworkService.INSTANCE.getVipcLoginService().getRegSmsCode(body);
    }

    /**
     * Every branch adds exactly one entry, which the tests count: the body on success, the parsed
     * error JSON on an HTTP error (or the exception if it cannot be parsed), and the throwable on
     * a transport failure.
     */
    private MyRetrofitCallback<ResponeseInfo> recorder() {
        return new MyRetrofitCallback<ResponeseInfo>() {
            @Override
            protected void responseSuccessful(Response<ResponeseInfo> response) {
                results.add(response.body());
            }

            @Override
            protected void responseFail(Response<ResponeseInfo> response) {
                try {
                    results.add(new JSONObject(response.errorBody().string()));
                } catch (Exception e) {
                    results.add(e);
                }
            }

            @Override
            public void onFailure(Call<ResponeseInfo> call, Throwable t) {
                results.add(t);
            }
        };
    }

    @Test
    public void requestReachesServerAnswersReachTheirCallbacks() throws Exception {
        List<String> seen = new ArrayList<>();
        // Records the uid and utk headers together with the mobile, and answers ok 1 for an
        // 11-digit number, otherwise HTTP 400 with an error body.
        backend.server().on("POST", "/passport/sms/login", ex -> {
            String mobile = ex.json().get("mobile").getAsString();
            seen.add(ex.header("uid") + "/" + ex.header("utk") + "/" + mobile);
            return mobile.length() == 11 ? Reply.json(Map.of("ok", 1))
                    : Reply.status(400, BackendServer.error(400, "手机号格式不正确"));
        });
        // A logged-in user whose uid and utk the request must carry as headers.
        LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel("u10001", "t-utk", "t-nutk");

        sendCode("13800000001").enqueue(recorder());
        BackendRule.await(() -> results.size() == 1);
        assertEquals("u10001/t-utk/13800000001", seen.get(0));
        assertEquals(1, ((ResponeseInfo) results.get(0)).getOk());

        // Three digits fail the length check, so the 400 reply reaches responseFail and its body
        // yields statusCode and message.
        sendCode("138").enqueue(recorder());
        BackendRule.await(() -> results.size() == 2);
        JSONObject error = (JSONObject) results.get(1);
        assertEquals(400, error.getInt("statusCode"));
        assertEquals("手机号格式不正确", error.getString("message"));
    }

    private static String closedPortUrl() throws Exception {
        // Port 0 picks a free port; the socket closes when the try block ends, leaving nothing
        // listening there, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        ApiAddressHelper.setBaseUrl(closedPortUrl());

        sendCode("13800000001").enqueue(recorder());
        BackendRule.await(() -> results.size() == 1);
        assertTrue(results.get(0) instanceof java.io.IOException);
    }

    @Test
    public void authSettingArrivesThroughDoAsyncAndHttpHelper() throws Exception {
        Thread main = Looper.getMainLooper().getThread();
        List<Thread> threads = new ArrayList<>();
        // The three lambdas are a pre-step, background work and a result handler; the asserts
        // below check they run on the main thread, another thread, then the main thread again.
        Common.doAsync(() -> threads.add(Thread.currentThread()), () -> {
            threads.add(Thread.currentThread());
            return HttpHelper.getInstance(RuntimeEnvironment.getApplication()).Get(ApiAddressHelper.VipcPassportAuthSetting());
        }, result -> {
            threads.add(Thread.currentThread());
            results.add(result);
        });
        BackendRule.await(() -> results.size() == 1);
        // Get returns the raw response body as a string, so the server's JSON arrives verbatim.
        assertEquals("{\"signNeedCode\":true}", results.get(0));
        assertSame(main, threads.get(0));
        assertNotSame(main, threads.get(1));
        assertSame(main, threads.get(2));

        ApiAddressHelper.setBaseUrl(closedPortUrl());
        // Called directly on the test thread; against the closed port, Get returns an error string
        // instead of throwing, starting with vipErrorMsg and followed by some detail.
        String failed = HttpHelper.getInstance(RuntimeEnvironment.getApplication()).Get(ApiAddressHelper.VipcPassportAuthSetting());
        assertTrue(failed, failed.startsWith("vipErrorMsg") && failed.length() > "vipErrorMsg".length());
    }
}
