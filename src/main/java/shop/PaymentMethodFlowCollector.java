/*
 * Collects flow values for ChoosePaymentMethodViewModel and routes each to one of its LiveData
 * fields, with the value's type set by the clickType fixed at construction. clickType 0 expects a
 * Pair and posts it to melveRiaLiveData. 1 expects a MembershipInfo, and any other value expects a
 * PaymentMethodShop for topUpLiveData. emit returns Unit directly, so it never suspends.
 */
package shop;

import com.garnevio.cashtree.data.model.MembershipInfo;
import com.garnevio.cashtree.data.model.PaymentMethodShop;
import com.garnevio.cashtree.ui.main.shop.paymentmethod.ChoosePaymentMethodViewModel;

import app.prefs.ResourceManager;
import app.prefs.SessionPreferences;

import kotlin.coroutines.Continuation;

import kotlin.Pair;

import kotlinx.coroutines.flow.FlowCollector;

public final class PaymentMethodFlowCollector implements FlowCollector {
    public final int clickType;
    public final ChoosePaymentMethodViewModel viewModel;

    public PaymentMethodFlowCollector(ChoosePaymentMethodViewModel choosePaymentMethodViewModel, int i) {
        this.clickType = i;
        this.viewModel = choosePaymentMethodViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.clickType;
        ChoosePaymentMethodViewModel choosePaymentMethodViewModel = this.viewModel;
        switch (i) {
            case 0:
                Pair pair = (Pair) obj;
                // postValue hands the value to the main thread, so observers see it after emit
                // returns.
                choosePaymentMethodViewModel.melveRiaLiveData.postValue(pair);
                return unit;
            case 1:
                MembershipInfo membershipInfo = (MembershipInfo) obj;
                ResourceManager resourceManager = choosePaymentMethodViewModel.shopRepository;
                Boolean createPin = membershipInfo != null ? membershipInfo.getCreatePin() : null;
                // A null MembershipInfo or a null createPin throws NullPointerException here,
                // before the preference or loadingLiveData is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(createPin);
                boolean booleanValue = createPin;
                ((SessionPreferences) resourceManager).setCreatePin(booleanValue);
                choosePaymentMethodViewModel.loadingLiveData.postValue(membershipInfo.getCreatePin());
                return unit;
            default:
                PaymentMethodShop paymentMethodShop = (PaymentMethodShop) obj;
                choosePaymentMethodViewModel.topUpLiveData.postValue(paymentMethodShop);
                return unit;
        }
    }
}
