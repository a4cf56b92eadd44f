/*
 * Worker base whose subclasses supply delayed scheduling; immediate and fixed-rate periodic
 * scheduling are built on it, the latter through a PeriodicTask that reschedules itself.
 */
package app.scheduling;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.TimeUnit;

import rx.disposables.Disposable;

public abstract class Scheduler implements Disposable {
    public static long now(TimeUnit unit) {
        // Wall-clock milliseconds converted to the requested unit, so nanosecond values have
        // millisecond resolution.
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
    public abstract Disposable scheduleDelayed(Runnable r, long delay, TimeUnit unit);
    public void schedule(Runnable r) {
        scheduleDelayed(r, 0L, TimeUnit.NANOSECONDS);
    }
     public final Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
         SequentialDisposable first = new SequentialDisposable();
         // sd wraps first, and both the PeriodicTask and the caller get sd. Example: an
         // initialDelay of 2 s gives baseTime now + 2,000,000,000 ns while lastRunTime stays at
         // now.
         final SequentialDisposable sd = new SequentialDisposable(first);
         long periodInNanoseconds = unit.toNanos(period);
         long nowNanoseconds = now(TimeUnit.NANOSECONDS);
         long firstNowNanoseconds = nowNanoseconds + unit.toNanos(initialDelay);
         Disposable d = scheduleDelayed(new PeriodicTask(this, firstNowNanoseconds, run, nowNanoseconds, sd, periodInNanoseconds), initialDelay, unit);
         // The empty marker is passed back unchanged instead of sd.
         if (d == EmptyDisposable.INSTANCE) {
             return d;
         } else {
            first.a(d);
            return sd;
         }
    }

}
