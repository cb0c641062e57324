/*
 * Callbacks the confirm presenter uses to report a server failure, a successful token, or a
 * message.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import core.app.BaseView;
import d.app.model.auth.TokenResponse;

interface LoginConfirmView extends BaseView<LoginConfirmPresenter> {
    void showServerError();

    void onConfirmSuccess(TokenResponse response);

    void showError(String msg);
}
