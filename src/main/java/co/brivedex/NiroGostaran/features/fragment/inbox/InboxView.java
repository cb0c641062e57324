/*
 * Empty view type; FragmentInbox's setPresenter override comes through BaseView<InboxPresenter>.
 */
package co.brivedex.NiroGostaran.features.fragment.inbox;

import core.app.BaseView;

public interface InboxView extends BaseView<InboxPresenter> {


}
