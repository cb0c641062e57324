/*
 * Abstracts where version info comes from, so the presenter only sees an Observable and can be
 * given any source.
 */
package co.brivedex.NiroGostaran.features.activity.splash;

import android.content.Context;

import d.app.model.auth.VersionResponse;

import io.reactivex.Observable;

interface UpdateSource {

    Observable<VersionResponse> fetchUpdate(Context context);
}
