/*
 * Presenter contract for the slider: lifecycle start and stop, plus one fetch.
 */
package co.brivedex.NiroGostaran.features.fragment.qrCode;

import core.app.BasePresenter;

public interface SliderPresenter  extends BasePresenter {
    void start();
    void stop();
    void getSlider();
}
