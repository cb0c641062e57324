/*
 * Source of a user's Profile, delivered as an RxJava Observable for a Context.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;

import co.brivedex.NiroGostaran.model.profile.Profile;

interface ProfileDataSource {
    io.reactivex.Observable<Profile> getProfile(Context context);
}
