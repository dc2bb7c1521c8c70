/*
 * Single shared entry to the backend: each getter asks create for a Retrofit proxy of one service
 * interface. create reads ApiAddressHelper's base URL on every call and builds a new Retrofit only
 * when none exists yet or the URL has changed. A setBaseUrl call therefore takes effect on the
 * next getter call, while proxies obtained earlier keep the old address. Every Retrofit instance
 * shares one OkHttpClient, whose interceptor adds the login headers.
 */
package cn.vipc.www.data;

import android.os.Handler;
import android.os.Looper;

import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lottery.uitl.ApiAddressHelper;
import com.brarevio.lotterymanNew.LotteryManApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit services, built against ApiAddressHelper's base URL (rebuilt when it changes).
 * A signed-in user's uid and utk go with every request as headers; callbacks run on the main thread.
 */
public final class NetworkService {

    public static final NetworkService INSTANCE = new NetworkService();

    /**
     * The interceptor reads LotteryManApplication.vipcLoginUserModel when each request is sent,
     * not when the client is built, so logging in or out changes the headers without a rebuild; a
     * null user or a null field just leaves that header out.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request.Builder request = chain.request().newBuilder();
        VipcLoginUserModel user = LotteryManApplication.vipcLoginUserModel;
        if (user != null) {
            if (user._id != null) request.header("uid", user._id);
            if (user.utk != null) request.header("utk", user.utk);
        }
        return chain.proceed(request.build());
    }).build();

    private Retrofit retrofit;

    private NetworkService() {
    }

    /**
     * Synchronized so that two threads cannot both see a stale retrofit and replace it at the same
     * time.
     */
    private synchronized <S> S create(Class<S> service) {
        String baseUrl = ApiAddressHelper.getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    public CmsService getCmsService() {
        return create(CmsService.class);
    }

    public VipcLoginService getVipcLoginService() {
        return create(VipcLoginService.class);
    }

    public DomainService getDomainServiceInterface() {
        return create(DomainService.class);
    }

    public AuthService getAuthService() {
        return create(AuthService.class);
    }

    public DrService getDrService() {
        return create(DrService.class);
    }

    public NetworkServiceInterface getNetworkServiceInterface() {
        return create(NetworkServiceInterface.class);
    }

    public MatchService getMatchService() {
        return create(MatchService.class);
    }
}
