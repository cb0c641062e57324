/*
 * Callbacks the edit-profile presenter uses to drive the screen: filling the state and city
 * spinners, toggling progress and spinner loading, and showing messages, errors and server
 * failures.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;

import core.app.BaseView;

interface ProfileEditView extends BaseView<EditProfilePresenter> {
    void showServerError();

    void showMessage(String message);

    void showError(String message);

    void showCities(GroupsResponse cities);

    void showStates(ItemsResponse states);

    void hideProgress();

    void showProgress();

    void showSpinners();

    void hideSpinners();
}
