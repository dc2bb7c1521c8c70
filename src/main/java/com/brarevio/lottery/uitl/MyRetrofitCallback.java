/*
 * Base Retrofit callback that subclasses extend by overriding only the hooks they need. By default
 * success does nothing, and both failure paths log under the tag "iws".
 */
package com.brarevio.lottery.uitl;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 2xx with a body goes to responseSuccessful, any other response to responseFail, transport errors to onFailure.
 */
public class MyRetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx response with a null body, such as a 204, goes to responseFail.
        if (response.isSuccessful() && response.body() != null) {
            responseSuccessful(response);
        } else {
            responseFail(response);
        }
    }

    protected void responseSuccessful(Response<T> response) {
    }

    protected void responseFail(Response<T> response) {
        Log.e("iws", "responseFail code:" + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("iws", "onFailure e:" + t);
    }
}
