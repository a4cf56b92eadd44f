/*
 * Self-rescheduling runnable behind periodic scheduling: each run executes the task, then computes
 * the next start from baseTime plus count periods, or rebases when the clock jumps, and schedules
 * itself again on the same scheduler. All times are nanoseconds taken from Scheduler.now.
 */
package app.scheduling;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.TimeUnit;

import rx.disposables.Disposable;

public final class PeriodicTask implements Runnable {
    public final long periodNanos;
    public final Runnable task;
    public final Scheduler scheduler;
    public final SequentialDisposable disposable;
    public long lastRunTime;
    public long baseTime;
    public long count;

    public PeriodicTask(Scheduler scheduler, long baseTime, Runnable task, long now,
                               SequentialDisposable disposable, long periodNanos) {
        this.scheduler = scheduler;
        this.task = task;
        this.disposable = disposable;
        this.periodNanos = periodNanos;
        this.lastRunTime = now;
        this.baseTime = baseTime;
    }

    @Override
    public void run() {
        task.run();

        SequentialDisposable disposable = this.disposable;
        // Stops the chain once the shared SequentialDisposable has been disposed; this is checked
        // only after the task has run.
        if (disposable.get() == DisposableHelper.DISPOSED) {
            return;
        }

        TimeUnit unit = TimeUnit.NANOSECONDS;
        long now = Scheduler.now(unit);
        long realPeriod;
        long next;

        long tolerance = SchedulerBase.DRIFT_TOLERANCE_NANOS;
        // Normal case: now lies between lastRunTime minus the tolerance and lastRunTime plus one
        // period plus the tolerance; e.g. baseTime 1000, period 100 and count going from 1 to 2
        // give next 1200.
        if (now + tolerance >= lastRunTime && now < lastRunTime + periodNanos + tolerance) {
            next = baseTime;

            realPeriod = periodNanos;
            count++;
            next = next + count * realPeriod;
        } else {
            // Clock drifted beyond tolerance: rebase the schedule on the current time.
            realPeriod = periodNanos;
            next = now + realPeriod;
            count++;
            // Keeps baseTime + count * period equal to next, so later runs step from the new base.
            baseTime = next - realPeriod * count;
        }

        lastRunTime = now;

        long delay = next - now;

        Disposable task = scheduler.scheduleDelayed(this, delay, unit);
        disposable.a(task);
    }
}
