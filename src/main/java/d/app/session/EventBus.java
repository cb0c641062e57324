package d.app.session;

import f.c.l_2;

public class EventBus {

    private final f.c.g0.a_2<Object> subject = f.c.g0.a_2.b();

    public l_2<Object> getObservable() {
        return subject;
    }

    /**
     * Events are plain Objects, so subscribers must filter by type themselves.
     */
    public void publish(Object event) {
        subject.onNext(event);
    }
}
