/*
 * A lazily created singleton sends asynchronous match-service calls. Each answer goes through one
 * of two callback classes. CacheCallback stores the body in the map the caller picked, keyed by
 * sport, and then notifies. ResultCallback only notifies, so adding or removing a favourite leaves
 * collectData unchanged until the next favourites load. getData and getCollectData read the stored
 * answers and return null until a load for that key has succeeded.
 */
package com.brarevio.lotterymanNew.manager;

import android.content.Context;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.MyRetrofitCallback;
import com.brarevio.lotterymanNew.ui.match.Data.MatchData;
import com.brarevio.lotterymanNew.utils.CommonCallBack;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import cn.vipc.www.data.NetworkService;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the day's matches and the user's favourites per sport ("football", "basketball") from the backend
 * and keeps the last answer of each. Callbacks: onResult(0, data) on success, onResult(-1, httpCode) on an
 * error answer (401 = not logged in), onResult(-1, -1) when the backend can't be reached.
 */
public class GameDataManager {
    /**
     * Created on the first call to getInstance and kept for the life of the process.
     */
    private static GameDataManager instance;

    /**
     * Holds the last successful match-list answer for each sport, and every successful load
     * replaces it: loading page 2 of "football" overwrites page 1 under "football".
     */
    private final Map<String, MatchData> matchData = new HashMap<>();
    /**
     * Favourites follow the same rule as matchData: it keeps the last successful answer per sport,
     * whatever the days or page asked for.
     */
    private final Map<String, MatchData> collectData = new HashMap<>();

    /**
     * Synchronized, so that two threads calling it for the first time cannot create two instances.
     */
    public static synchronized GameDataManager getInstance() {
        if (instance == null) {
            instance = new GameDataManager();
        }
        return instance;
    }

    public MatchData getData(String type) {
        // Returns null before the first successful load, and for any key other than "football" or
        // "basketball".
        return matchData.get(type);
    }

    public MatchData getCollectData(String type) {
        return collectData.get(type);
    }

    public void loadFootMatchData(Context context, String startTime, String endTime, int sort, int category, int status,
                                  int page, int pageSize, String userId, CommonCallBack callBack) {
        // The sport key passed to the service is also the cache key, so getData("football")
        // returns what this call stored.
        NetworkService.INSTANCE.getMatchService().getMatchList("football", startTime, endTime, sort, category, status,
                page, pageSize, userId).enqueue(new CacheCallback(matchData, "football", callBack));
    }

    public void loadBasketMatchData(Context context, String startTime, String endTime, int sort, int category, int status,
                                    int page, int pageSize, String userId, CommonCallBack callBack) {
        NetworkService.INSTANCE.getMatchService().getMatchList("basketball", startTime, endTime, sort, category, status,
                page, pageSize, userId).enqueue(new CacheCallback(matchData, "basketball", callBack));
    }

    public void loadFootballCollectData(Context context, String userId, int days, int page, int pageSize, CommonCallBack callBack) {
        // The days value goes to the service unchanged; the answer is stored under "football" in
        // collectData, not in matchData.
        NetworkService.INSTANCE.getMatchService().getCollectList("football", userId, days, page, pageSize)
                .enqueue(new CacheCallback(collectData, "football", callBack));
    }

    public void loadBasketballCollectData(Context context, String userId, int days, int page, int pageSize, CommonCallBack callBack) {
        NetworkService.INSTANCE.getMatchService().getCollectList("basketball", userId, days, page, pageSize)
                .enqueue(new CacheCallback(collectData, "basketball", callBack));
    }

    public void collectFootball(Context context, String userId, int matchId, CommonCallBack callBack) {
        NetworkService.INSTANCE.getMatchService().addCollect(collectBody("football", userId, matchId))
                .enqueue(new ResultCallback(callBack));
    }

    public void collectBasket(Context context, String userId, int matchId, CommonCallBack callBack) {
        NetworkService.INSTANCE.getMatchService().addCollect(collectBody("basketball", userId, matchId))
                .enqueue(new ResultCallback(callBack));
    }

    public void removeCollection(Context context, String type, String userId, int matchId, CommonCallBack callBack) {
        // The caller supplies the type and it goes into the body as given, unlike the two add
        // methods, which fix it to "football" or "basketball".
        NetworkService.INSTANCE.getMatchService().removeCollect(collectBody(type, userId, matchId))
                .enqueue(new ResultCallback(callBack));
    }

    /**
     * Builds a body such as {"type":"football","userId":"u1","matchId":42}; Gson's addProperty
     * turns a null userId into JSON null.
     */
    private static JsonObject collectBody(String type, String userId, int matchId) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("userId", userId);
        body.addProperty("matchId", matchId);
        return body;
    }

    /**
     * Pairs one cache map and one key with the caller's callback, so the same class serves both
     * match lists and favourites.
     */
    private static class CacheCallback extends MyRetrofitCallback<MatchData> {
        private final Map<String, MatchData> cache;
        private final String type;
        private final CommonCallBack callBack;

        CacheCallback(Map<String, MatchData> cache, String type, CommonCallBack callBack) {
            this.cache = cache;
            this.type = type;
            this.callBack = callBack;
        }

        @Override
        protected void responseSuccessful(Response<MatchData> response) {
            super.responseSuccessful(response);
            // The cache is updated before the caller is notified, so a listener that calls getData
            // inside onResult already sees the new answer.
            cache.put(type, response.body());
            callBack.onResult(0, response.body());
        }

        @Override
        protected void responseFail(Response<MatchData> response) {
            super.responseFail(response);
            // Passes the HTTP status, so a 401 arrives as onResult(-1, 401); the cache is left
            // untouched, and getData still returns the previous answer.
            callBack.onResult(-1, response.code());
        }

        @Override
        public void onFailure(Call<MatchData> call, Throwable t) {
            super.onFailure(call, t);
            // A second argument of -1 tells a failure to reach the server apart from an HTTP
            // status, since statuses are positive.
            callBack.onResult(-1, -1);
        }
    }

    /**
     * Used for adding and removing favourites; it hands the body to the caller without storing it.
     */
    private static class ResultCallback extends MyRetrofitCallback<BaseDataModel<Object>> {
        private final CommonCallBack callBack;

        ResultCallback(CommonCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        protected void responseSuccessful(Response<BaseDataModel<Object>> response) {
            super.responseSuccessful(response);
            // The BaseDataModel body goes to the caller as it came, so any success flag inside it
            // is for the caller to read.
            callBack.onResult(0, response.body());
        }

        @Override
        protected void responseFail(Response<BaseDataModel<Object>> response) {
            super.responseFail(response);
            callBack.onResult(-1, response.code());
        }

        @Override
        public void onFailure(Call<BaseDataModel<Object>> call, Throwable t) {
            super.onFailure(call, t);
            callBack.onResult(-1, -1);
        }
    }
}
