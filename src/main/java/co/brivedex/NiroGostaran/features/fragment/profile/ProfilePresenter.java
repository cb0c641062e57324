/*
 * Presenter contract for a profile screen: start, stop and profile loading.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import core.app.BasePresenter;

interface ProfilePresenter extends BasePresenter {
    void start();

    void stop();

    void loadProfile();
}
