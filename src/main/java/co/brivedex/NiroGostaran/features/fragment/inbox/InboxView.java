package co.brivedex.NiroGostaran.features.fragment.inbox;

import app.base.BaseView;

/**
 * Adds nothing; setPresenter comes from BaseView<InboxPresenter>.
 */
public interface InboxView extends BaseView<InboxPresenter> {


}
