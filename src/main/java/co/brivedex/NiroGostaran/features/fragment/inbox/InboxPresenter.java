package co.brivedex.NiroGostaran.features.fragment.inbox;

import core.app.BasePresenter;

/**
 * Declares the start and dispose pair that InboxPresenterImpl implements.
 */
public interface InboxPresenter extends BasePresenter {
    void start();

    void dispose();

}
