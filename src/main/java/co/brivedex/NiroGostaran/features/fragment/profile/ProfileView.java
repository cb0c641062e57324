/*
 * Callbacks a profile presenter uses to show a loaded Profile, progress, messages and server
 * errors.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import co.brivedex.NiroGostaran.model.profile.Profile;

import core.app.BaseView;

interface ProfileView extends BaseView<ProfilePresenter> {
    void showServerError();

    void showProfile(Profile profile);

    void showMessage(String message);

    void hideProgress();

    void showProgress();
}
