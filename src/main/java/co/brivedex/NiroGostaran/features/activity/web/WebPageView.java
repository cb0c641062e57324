/*
 * Callbacks the web presenter uses to drive the screen: loading state, the fetched page, and
 * messages or server errors.
 */
package co.brivedex.NiroGostaran.features.activity.web;

import core.app.BaseView;
import d.app.model.ProfileResponse;

public interface WebPageView extends BaseView<WebPresenter> {

    void showLoading();

    void hideLoading();

    void showAbout(ProfileResponse info);

    void showMessage(String msg);

    void showServerError();
}
