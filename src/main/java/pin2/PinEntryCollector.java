/*
 * A flow collector whose kind picks its behaviour. Kind 0 receives PIN text, enables the confirm
 * button, asks the view model to validate the text and stores it on the dialog. Any other kind
 * receives a boolean and publishes it, paired with a string, through the view model's pinResult.
 * Each emit returns d_2.a without suspending.
 */
package pin2;

import binding.PinCodeBinding;

import app.unit.d_2;

import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode;
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.EnterPinCodeViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Pair;

import kotlinx.coroutines.flow.FlowCollector;

public final class PinEntryCollector implements FlowCollector {
    public final int kind;
    public final Object first;
    public final Object second;

    public PinEntryCollector(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CharSequence charSequence = (CharSequence) obj;
                ((PinCodeBinding) this.first).confirmButton.setEnabled(true);
                String string = String.valueOf(charSequence);
                DialogEnterPinCode dialogEnterPinCode = (DialogEnterPinCode) this.second;
                int i = DialogEnterPinCode.DEFAULT_VALUE;
                ((EnterPinCodeViewModel) dialogEnterPinCode.viewModel.getValue()).validatePin(string);
                // Assigned after validatePin, so during validation the dialog's pin field still
                // holds the previous text; only the argument carries the new value.
                dialogEnterPinCode.pin = string;
                break;
            default:
                boolean booleanValue = (Boolean) obj;
                ((EnterPinCodeViewModel) this.first).pinResult.publish(new Pair<>(booleanValue, (String) this.second));
                break;
        }
        d_2 unit = d_2.a;
        return unit;
    }
}
