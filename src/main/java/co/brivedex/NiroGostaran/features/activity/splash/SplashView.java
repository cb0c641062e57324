/*
 * Callbacks through which the splash presenter reports a version reply, an error message from the
 * server, or a failed request.
 */
package co.brivedex.NiroGostaran.features.activity.splash;

import core.app.BaseView;

import d.app.model.auth.VersionResponse;

interface SplashView extends BaseView<SplashPresenter> {

    void onUpdateReceived(VersionResponse response);

    void onLoadError(String msg);

    void onLoadFailed();
}
