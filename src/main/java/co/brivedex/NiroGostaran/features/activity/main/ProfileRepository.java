package co.brivedex.NiroGostaran.features.activity.main;

import android.content.Context;

import co.brivedex.NiroGostaran.model.profile.ProfileResponse;

import io.reactivex.Observable;

/**
 * Provides the profile stream, built with the given Context.
 */
public interface ProfileRepository {
    Observable<ProfileResponse> fetchProfile(Context context);

}
