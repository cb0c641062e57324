/*
 * Declares the splash presenter's calls: start the version check, plus resume and pause hooks.
 */
package co.brivedex.NiroGostaran.features.activity.splash;

import core.app.BasePresenter;

interface SplashPresenter extends BasePresenter {

    void checkUpdate();

    void onResume();

    void onPause();
}
