/*
 * Declares a payment view model that adds nothing to BaseViewModel.
 */
package app.ui.payment;

import com.garnevio.cashtree.ui.base.BaseViewModel;

public final class PaymentViewModel extends BaseViewModel {
}
