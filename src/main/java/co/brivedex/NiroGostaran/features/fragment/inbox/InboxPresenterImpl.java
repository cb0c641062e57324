package co.brivedex.NiroGostaran.features.fragment.inbox;

import android.content.Context;

import f.c.y.a_2;

public class InboxPresenterImpl implements InboxPresenter {


    private final a_2 disposables;

    /**
     * view is final and assigned before setPresenter hands this presenter out; context and the
     * contract argument are not stored.
     */
    public InboxPresenterImpl(Context context, InboxView view, InboxContract funnyMessageContract) {

        this.view = view;
        disposables = new a_2();
        view.setPresenter(this);
    }

    private final InboxView view;

    @Override
    public void dispose() {
        // The disposables holder is never given subscriptions here.
        disposables.a();
    }

    @Override
    public void start() {

    }


}
