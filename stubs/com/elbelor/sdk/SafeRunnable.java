// Stand-in for com.elbelor.sdk.SafeRunnable (the ElbeLor SDK is not served by any registry): a
// Runnable whose failure is reported instead of thrown.
package com.elbelor.sdk;

public abstract class SafeRunnable implements Runnable {
    protected abstract void runInternal();

    @Override
    public final void run() {
        try {
            runInternal();
        } catch (Exception e) {
            VPExceptionHandler.report(e);
        }
    }
}
