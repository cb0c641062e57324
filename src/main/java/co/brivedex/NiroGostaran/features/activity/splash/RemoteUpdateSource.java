/*
 * Supplies the version check as an Observable, built from ApiClient's Retrofit instance and the
 * ApiInterface getUpdate call. getInstance lazily creates one shared instance.
 */
package co.brivedex.NiroGostaran.features.activity.splash;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;

import d.app.model.auth.VersionResponse;
import d.app.network.ApiClient;

import io.reactivex.Observable;

public class RemoteUpdateSource implements UpdateSource {

    private static RemoteUpdateSource instance;

    private RemoteUpdateSource() {
    }

    public static RemoteUpdateSource getInstance() {
        if (instance == null)
            instance = new RemoteUpdateSource();
        return instance;
    }

    @Override
    public Observable<VersionResponse> fetchUpdate(Context context) {
        // Creates a new service proxy on every call instead of keeping one.
        return ApiClient.getRetrofit(context)
                .create(ApiInterface.class)
                .getUpdate();
    }
}
