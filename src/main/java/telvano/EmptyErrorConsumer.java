/*
 * An RxJava Consumer whose kind picks its role: kind 0 ignores every value and names itself
 * EmptyConsumer, while any other kind treats the value as a Throwable and reports it to RxJava's
 * global error handler.
 */
package telvano;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

public final class EmptyErrorConsumer implements Consumer {
    public final int kind;

    public EmptyErrorConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // A non-Throwable value throws ClassCastException here; otherwise the wrapped
                // error goes to RxJavaPlugins.onError instead of being dropped.
                RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) obj));
                return;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
