package co.brivedex.NiroGostaran.features.activity.main;

import co.brivedex.NiroGostaran.model.profile.ProfileResponse;

import core.mvp.BaseView;

/**
 * Callbacks MainPresenterImpl uses to show the profile, a server error, or a server message.
 */
public interface MainView extends BaseView<MainPresenter> {
    void showProfile(ProfileResponse profileResponse);

    void showServerError();

    void showMessage(String message);
}
