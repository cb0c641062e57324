package co.brivedex.NiroGostaran.features.activity.splash;

import android.content.Context;

import d.app.model.auth.VersionResponse;

import f.c.l_2;

/**
 * The presenter depends only on this type, so any source can be given to its constructor.
 */
interface UpdateSource {

    l_2<VersionResponse> fetchUpdate(Context context);
}
