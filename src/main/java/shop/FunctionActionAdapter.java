/*
 * Adapts a Kotlin one-argument function to an RxJava Action1: call forwards each item to the
 * function unchanged, and throws NullPointerException first if the function is null.
 */
package shop;

import com.garnevio.cashtree.ui.main.shop.paymentmethod.ChoosePaymentMethodActivity;

import kotlin.jvm.functions.Function1;

public final class FunctionActionAdapter implements rx.functions.Action1 {
    public final Function1 function;

    public FunctionActionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(Object obj) {
        int i = ChoosePaymentMethodActivity.DEFAULT_CODE;
        Function1 function1 = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
