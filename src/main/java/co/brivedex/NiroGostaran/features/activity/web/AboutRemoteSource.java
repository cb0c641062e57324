/*
 * Fetches the page data by passing the URL to ApiInterface.about_Contanct on the Retrofit client
 * that ApiClient provides for the given context. A single instance is created on the first
 * getInstance call and shared after that. The class keeps no state besides that instance.
 */
package co.brivedex.NiroGostaran.features.activity.web;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;

import d.app.model.ProfileResponse;
import d.app.network.ApiClient;

import io.reactivex.Observable;

public class AboutRemoteSource implements AboutDataSource {
    private static AboutRemoteSource instance = null;

    private AboutRemoteSource() {
    }

    public static AboutRemoteSource getInstance() {
        // Built on the first call and returned unchanged on every later call.
        if (instance == null) {
            instance = new AboutRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<ProfileResponse> loadAbout(Context context, String url) {
        // A new ApiInterface proxy is created on each call; the URL is handed to about_Contanct as
        // is.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).about_Contanct(url);
    }

}
