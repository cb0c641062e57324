/*
 * Empty type that InboxInjector implements so it can be passed to InboxPresenterImpl.
 */
package co.brivedex.NiroGostaran.features.fragment.inbox;

public interface InboxContract {
}
