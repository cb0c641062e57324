/*
 * Callbacks the slider presenter uses to show slides, a server error or a server message.
 */
package co.brivedex.NiroGostaran.features.fragment.qrCode;

import core.app.BaseView;
import d.app.model.ListResponse;

public interface SliderView extends BaseView<SliderPresenter> {

    void showSlides(ListResponse slides);
    void showServerError();
    void showMessage(String message);

}
