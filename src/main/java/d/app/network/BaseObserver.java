/*
 * RxJava Observer base that sends each emitted item to onSuccess and an error to onFailure,
 * calling onStart just before either one. onComplete does nothing, and onSubscribe is left to
 * subclasses.
 */
package d.app.network;

import android.content.Context;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * init runs inside this constructor, before a subclass's field initializers and constructor
     * body, so it must not depend on them.
     */
    public BaseObserver(Context context) {
        super();
        init();
    }

    protected abstract void onStart();

    protected abstract void onSuccess(T response);

    protected abstract void onFailure(Throwable error);

    protected abstract void init();

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onStart();
        onFailure(e);
    }

    @Override
    public void onNext(T response) {
        onStart();
        onSuccess(response);
    }

}
