/*
 * Presenter contract: confirmCode sends the request, while onStart and onStop follow the screen's
 * lifecycle.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import core.app.BasePresenter;
import d.app.model.auth.LoginRequest;

interface LoginConfirmPresenter extends BasePresenter {
    void confirmCode(LoginRequest request);

    void onStart();

    void onStop();
}
