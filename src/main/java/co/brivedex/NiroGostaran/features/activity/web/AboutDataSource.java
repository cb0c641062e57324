/*
 * Declares the single call that fetches a ProfileResponse for a URL, as an Observable the caller
 * subscribes to.
 */
package co.brivedex.NiroGostaran.features.activity.web;

import android.content.Context;

import d.app.model.ProfileResponse;

import io.reactivex.Observable;

public interface AboutDataSource {
    Observable<ProfileResponse> loadAbout(Context context, String url);
}
