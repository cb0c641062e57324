package co.brivedex.NiroGostaran.features.activity.login;

import core.mvp.BaseView;
import d.app.model.auth.RegisterResponse;

/**
 * SMS request outcomes: success with the response, a failure without detail, or a server message.
 */
interface SmsView extends BaseView<SmsPresenter> {
    void onSuccess(RegisterResponse registerResponse);

    void onError();

    void showMessage(String message);

    void initProgress();
}
