/*
 * Passes objects to subscribers through one PublishSubject. send pushes an event and toObservable
 * exposes the stream. Only subscribers present at send time receive an event; nothing is replayed
 * to later subscribers.
 */
package d.app.session;

import io.reactivex.Observable;

public class EventBus {

    private final io.reactivex.subjects.PublishSubject<Object> subject = io.reactivex.subjects.PublishSubject.create();

    public Observable<Object> toObservable() {
        return subject;
    }

    public void send(Object event) {
        subject.onNext(event);
    }
}
