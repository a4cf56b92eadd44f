/*
 * One TextWatcher class serves two uses, chosen by kind. Kind 0 keeps a referral-code form in step
 * with its text after each edit, and any other kind pushes each changed text into a coroutine
 * ProducerScope, turning edits into a stream of values. The target's type must match the kind, or
 * the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding.ReferralCodeBinding;

import kotlinx.coroutines.channels.ProducerScope;

public final class ReferralCodeTextWatcher implements TextWatcher {
    // Selects which of the bundled watchers runs.
    public final int kind;
    public final Object target;

    public ReferralCodeTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                String text = String.valueOf(editable);
                ReferralCodeBinding binding = (ReferralCodeBinding) this.target;
                View textView = binding.tvErrorReferralCode;
                // Any edit clears the error message.
                textView.setVisibility(View.GONE);
                View textView2 = binding.tvHintReferralCode;
                boolean isEmpty = text.length() == 0;
                textView2.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                // The button needs at least six characters: "ABC12" (length 5) leaves it disabled,
                // while "ABC123" enables it.
                boolean enabled = text.length() > 5;
                binding.btnEnterCode.setEnabled(enabled);
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ProducerScope<CharSequence> producerScope = (ProducerScope<CharSequence>) this.target;
                // Sends the text as it stands at every change, before afterTextChanged runs for
                // the same edit.
                producerScope.offer(charSequence);
                return;
        }
    }
}
