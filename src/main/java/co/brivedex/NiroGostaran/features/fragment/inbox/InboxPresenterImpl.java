/*
 * Presenter for the inbox. The constructor stores the view and registers itself with it through
 * setPresenter. start() does nothing, and dispose() clears a CompositeDisposable that stays usable
 * for later subscriptions.
 */
package co.brivedex.NiroGostaran.features.fragment.inbox;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class InboxPresenterImpl implements InboxPresenter {


    private final CompositeDisposable disposables;

    public InboxPresenterImpl(Context context, InboxView view, InboxContract contract) {

        this.view = view;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    private final InboxView view;

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void start() {

    }


}
