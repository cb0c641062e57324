package co.brivedex.NiroGostaran.features.activity.web;

import android.content.Context;

import d.app.model.ProfileResponse;

import f.c.l_2;

/**
 * Supplies the page content for a URL. The context is used to build the client.
 */
public interface AboutDataSource {
    l_2<ProfileResponse> loadAbout(Context context, String url);
}
