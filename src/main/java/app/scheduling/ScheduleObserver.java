/*
 * Declares callbacks for errors, emitted values, start, and receiving a Disposable.
 */
package app.scheduling;

import rx.disposables.Disposable;

public interface ScheduleObserver {
    void onError(Throwable throwable);

    void onNext(Object value);

    void onStart();

    void onSubscribe(Disposable disposable);
}
