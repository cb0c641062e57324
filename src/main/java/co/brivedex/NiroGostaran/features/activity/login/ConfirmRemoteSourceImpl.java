/*
 * Sends the confirmation request to the server through a Retrofit-built ApiInterface. Callers
 * share one instance, which is created lazily on first use.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;

import d.app.model.auth.LoginRequest;
import d.app.model.auth.TokenResponse;
import d.app.network.ApiClient;

public class ConfirmRemoteSourceImpl implements ConfirmRemoteSource {
    private static ConfirmRemoteSourceImpl instance;

    private ConfirmRemoteSourceImpl() {
    }

    public static ConfirmRemoteSourceImpl getInstance() {
        if (instance == null) {
            instance = new ConfirmRemoteSourceImpl();
        }
        return instance;
    }

    @Override
    public io.reactivex.Observable<TokenResponse> requestConfirm(Context context, LoginRequest loginRequest) {
        // A Retrofit client is obtained from ApiClient on every call. The Observable is returned
        // without being subscribed here, so the caller subscribes to it.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).checkConfirm(loginRequest);
    }
}
