package co.brivedex.NiroGostaran.features.activity.main;

import core.mvp.BasePresenter;

/**
 * MainActivity calls initialize and then loadProfile, once each, during setup.
 */
public interface MainPresenter extends BasePresenter {
    void initialize();

    void loadProfile();
}
