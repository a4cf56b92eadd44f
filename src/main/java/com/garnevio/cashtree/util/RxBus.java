package com.garnevio.cashtree.util;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * An event bus by tag: each {@link #register} gives its own Observable of the events later sent under that tag, until
 * it is unregistered.
 */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final ConcurrentHashMap<Object, List<Subject<Object, Object>>> subjects = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag, Class<T> type) {
        Subject<Object, Object> subject = PublishSubject.create();
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            subjects.putIfAbsent(tag, new CopyOnWriteArrayList<Subject<Object, Object>>());
            list = subjects.get(tag);
        }
        list.add(subject);
        return (Observable<T>) (Observable<?>) subject;
    }

    public <T> Observable<T> observe(Object tag, Class<T> type) {
        return register(tag, type);
    }

    public <T> Observable<T> toObservable(Object tag, Class<T> type) {
        return register(tag, type);
    }

    /** Drops the observable from the tag: it gets no more events. */
    public void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            list.remove(observable);
        }
    }

    public void unsubscribe(Object tag, Observable<?> observable) {
        unregister(tag, observable);
    }

    /** Hands the event to every observable registered under the tag. */
    public void send(Object tag, Object event) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            for (Subject<Object, Object> subject : list) {
                subject.onNext(event);
            }
        }
    }

    public void post(Object tag, Object event) {
        send(tag, event);
    }
}
