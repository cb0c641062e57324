package co.brivedex.NiroGostaran.features.activity.login;

import core.mvp.BasePresenter;

/**
 * Contract for requesting an SMS code for a cell number.
 */
interface SmsPresenter extends BasePresenter {
    void sendCode(String cellNumber);
}
