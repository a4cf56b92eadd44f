/*
 * Scheduler factory: each call creates a fresh worker and runs work on it, either once with no
 * delay or periodically.
 */
package app.scheduling;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.operators.observable.c_2;

import java.util.concurrent.TimeUnit;

import rx.disposables.Disposable;

import tasks.ScheduledTaskWrapper;

public abstract class SchedulerBase {
    /**
     * Read once from the system property in minutes, default 15, and converted to nanoseconds;
     * PeriodicTask uses it to decide when to rebase.
     */
    public static final long DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx3.scheduler.drift-tolerance", 15L));
    public abstract Scheduler createWorker();
    public Disposable scheduleDirect(c_2 run) {
        return scheduleOn(run, TimeUnit.NANOSECONDS);
    }
    public Disposable scheduleOn(c_2 run, TimeUnit unit) {
        Scheduler w = this.createWorker();
        // The handle returned is the ScheduledRunnable, not the worker's, so disposing it goes
        // through that class's dispose logic.
        ScheduledRunnable sr = new ScheduledRunnable(run, w);
        w.scheduleDelayed(sr, 0L, unit);
        return sr;
    }
    public Disposable schedulePeriodically(Runnable action,
    long initialDelay, long period, TimeUnit unit) {
        Scheduler w = createWorker();
        ScheduledTaskWrapper st = new ScheduledTaskWrapper(action, w);
        Disposable d = w.schedulePeriodicallyDirect(st, initialDelay, period, unit);
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }
        return st;
    }
}
