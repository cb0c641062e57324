package co.brivedex.NiroGostaran.features.fragment.inbox;

import app.base.BasePresenter;

/**
 * Adds nothing; start and dispose are inherited.
 */
public interface InboxPresenter extends BasePresenter {


}
