package co.brivedex.NiroGostaran.features.activity.main;

import android.content.Context;

import co.brivedex.NiroGostaran.model.profile.ProfileResponse;

import f.c.l_2;

/**
 * Provides the profile stream, built with the given Context.
 */
public interface ProfileRepository {
    l_2<ProfileResponse> fetchProfile(Context context);

}
