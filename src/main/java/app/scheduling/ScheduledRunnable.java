/*
 * Runs a task once on a worker and then tears that worker down, recording the running thread so
 * dispose can tell a call from inside the task apart from one made elsewhere.
 */
package app.scheduling;

import io.reactivex.rxjava3.internal.operators.observable.c_2;

import rx.disposables.Disposable;

import schedulers.ThreadWorker;

public final class ScheduledRunnable implements Disposable, Runnable {
    public final Runnable task;
    public final Scheduler scheduler;
    public Thread runner;

    public ScheduledRunnable(c_2 task, Scheduler scheduler) {
        this.task = task;
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            dispose();
            this.runner = null;
        }
    }

    @Override
    public void dispose() {
        Scheduler scheduler;
        if (this.runner != Thread.currentThread() || !(this.scheduler instanceof ThreadWorker)) {
            scheduler = this.scheduler;
            scheduler.dispose();
            return;
        }
        // Disposing from the running thread only shuts down the thread worker's executor.
        ThreadWorker threadWorker = (ThreadWorker) this.scheduler;
        // The flag makes repeated calls from the running thread do nothing.
        if (!threadWorker.disposed) {
            threadWorker.disposed = true;
            threadWorker.executor.shutdown();
        }
    }
}
