/*
 * Lists what the address presenter can drive on its screen: the city list, an error, a message,
 * and the loading overlay.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import co.brivedex.NiroGostaran.model.profile.GroupsResponse;

import core.app.BaseView;

// View (V) (MVP)
public interface AddressView extends BaseView<AddressPresenter> {
    void showCities(GroupsResponse groupsResponse);
    void showError();
    void showMessage(String message);
    void showLoading();
    void hideLoading();
}
