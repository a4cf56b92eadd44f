/*
 * Reacts to edits in three kinds of text field, chosen by kind; only afterTextChanged does any
 * work. For the login and register phone fields it clears an entry that starts with 0, hides the
 * error text, shows the placeholder only while the field is empty, and at 8 or more characters
 * stores the number and a combined country code in the screen's view model and enables the submit
 * button. For any other kind, owner is an EditText whose text is stripped of whitespace, written
 * back and offered to the ProducerScope held in target.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garnevio.cashtree.databinding.FragmentLoginEnterMobileNumberBinding;
import com.garnevio.cashtree.databinding.FragmentRegisterEnterMobileNumberBinding;

import com.garnevio.cashtree.ui.auth.login.LoginEnterMobileNumberFragment;
import com.garnevio.cashtree.ui.auth.login.LoginViewModel;
import com.garnevio.cashtree.ui.auth.register.RegisterEnterMobileNumberFragment;
import com.garnevio.cashtree.ui.auth.register.RegisterViewModel;
import com.garnevio.cashtree.utils.CashFormUtils;

import kotlinx.coroutines.channels.ProducerScope;

import logging.Logger2;

public final class PhoneNumberTextWatcher implements TextWatcher {
    // 0: login number input, 1: register number input, otherwise a formatted amount input.
    public final int kind;
    /**
     * A fragment for kinds 0 and 1, otherwise an EditText; cast without checks in
     * afterTextChanged.
     */
    public final Object owner;
    /**
     * The screen's view binding for kinds 0 and 1, otherwise a ProducerScope that receives the
     * cleaned text.
     */
    public final Object target;

    public PhoneNumberTextWatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The first character as a string, or null when the field is empty or editable is null.
        String first;
        switch (this.kind) {
            case 0:
                LoginEnterMobileNumberFragment fragment = (LoginEnterMobileNumberFragment) this.owner;
                // Runs before any checks, so the input state is reset on every edit, even one that
                // is then cleared.
                fragment.resetInputState();
                Character loginFirst = editable != null ? kotlin.text.StringsKt.firstOrNull(editable) : null;
                if (loginFirst != null) {
                    first = loginFirst.toString();
                } else {
                    first = null;
                }
                // A leading zero is not accepted.
                if (kotlin.jvm.internal.Intrinsics.areEqual(first, "0")) {
                    // Clearing removes the whole entry, not just the zero: a pasted "0812345678"
                    // leaves an empty field. Changing the Editable calls afterTextChanged again
                    // with the empty text; this call then goes on and sees length 0.
                    editable.clear();
                }
                FragmentLoginEnterMobileNumberBinding binding = (FragmentLoginEnterMobileNumberBinding) this.target;
                View errorText = binding.tvErrorNumber;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorText, "tvErrorNumber");
                errorText.setVisibility(View.GONE);
                View placeholderText = binding.tvPlaceHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(placeholderText, "tvPlaceHolder");
                // A null editable gets past the first-character check as null and fails here,
                // rather than being treated as empty.
                kotlin.jvm.internal.Intrinsics.checkNotNull(editable);
                boolean hasText = true;
                if (editable.length() == 0) {
                    hasText = false;
                }
                // The placeholder shows only while the field is empty.
                placeholderText.setVisibility(hasText ? View.GONE : View.VISIBLE);
                // Eight characters is the only length rule, and longer input also passes. Example:
                // "81234567" enables the login button at full alpha, while "8123456" dims it to
                // 0.4 and disables it.
                if (editable.length() >= 8) {
                    LoginViewModel loginViewModel = fragment.getViewModel();
                    String value = editable.toString();
                    StringBuilder sb = new StringBuilder();
                    sb.append((Object) binding.countryCodeView.getText());
                    sb.append((Object) binding.edCountryCode.getText());
                    // The two views' texts are joined with no separator; for example "+" and "62"
                    // give "+62".
                    String countryCode = sb.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                    loginViewModel.countryCode = countryCode;
                    loginViewModel.enteredPhoneNumber.setValue(value);
                    View continueButton = binding.tvButtonLogin;
                    continueButton.setEnabled(true);
                    continueButton.setAlpha(1.0f);
                    return;
                }
                // Dropping back below 8 characters disables the button again but leaves the number
                // and country code already stored in the view model unchanged.
                binding.tvButtonLogin.setAlpha(0.4f);
                binding.tvButtonLogin.setEnabled(false);
                return;
            case 1:
                // Same rules as the login branch, except that the zero check runs before the
                // fragment resets its background and the number goes to phoneNumber via postValue.
                Character registerFirst = editable != null ? kotlin.text.StringsKt.firstOrNull(editable) : null;
                if (registerFirst != null) {
                    first = registerFirst.toString();
                } else {
                    first = null;
                }
                // A leading zero is not accepted.
                if (kotlin.jvm.internal.Intrinsics.areEqual(first, "0")) {
                    editable.clear();
                }
                RegisterEnterMobileNumberFragment registerEnterMobileNumberFragment = (RegisterEnterMobileNumberFragment) this.owner;
                registerEnterMobileNumberFragment.resetInputBackground();
                FragmentRegisterEnterMobileNumberBinding fragmentRegisterEnterMobileNumberBinding = (FragmentRegisterEnterMobileNumberBinding) this.target;
                View registerErrorText = fragmentRegisterEnterMobileNumberBinding.tvErrorNumber;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerErrorText, "tvErrorNumber");
                registerErrorText.setVisibility(View.GONE);
                View registerPlaceholderText = fragmentRegisterEnterMobileNumberBinding.tvPlaceHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerPlaceholderText, "tvPlaceHolder");
                kotlin.jvm.internal.Intrinsics.checkNotNull(editable);
                // Shows the placeholder only for an empty field, the same rule as the login
                // branch.
                registerPlaceholderText.setVisibility(editable.length() != 0 ? View.GONE : View.VISIBLE);
                if (editable.length() >= 8) {
                    RegisterViewModel viewModel = registerEnterMobileNumberFragment.getViewModel();
                    String registerValue = editable.toString();
                    StringBuilder registerBuilder = new StringBuilder();
                    registerBuilder.append((Object) fragmentRegisterEnterMobileNumberBinding.countryCodeView.getText());
                    registerBuilder.append((Object) fragmentRegisterEnterMobileNumberBinding.edCountryCode.getText());
                    String registerCountryCode = registerBuilder.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerValue, "value");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerCountryCode, "countryCode");
                    viewModel.countryCode = registerCountryCode;
                    viewModel.phoneNumber.postValue(registerValue);
                    fragmentRegisterEnterMobileNumberBinding.tvButtonSignup.setAlpha(1.0f);
                    fragmentRegisterEnterMobileNumberBinding.tvButtonSignup.setEnabled(true);
                    return;
                }
                // Below 8 characters the signup button is dimmed and disabled; earlier stored
                // values are kept.
                fragmentRegisterEnterMobileNumberBinding.tvButtonSignup.setAlpha(0.4f);
                fragmentRegisterEnterMobileNumberBinding.tvButtonSignup.setEnabled(false);
                return;
            default:
                EditText editText = (EditText) this.owner;
                // Detached first because setText below would otherwise call afterTextChanged again
                // and rewrite the text without end.
                editText.removeTextChangedListener(this);
                try {
                    // Example: "1 000 000" becomes "1000000", replaces the field text and is
                    // offered downstream. setText moves the cursor, so it is placed back at the
                    // end. offer does not suspend, so a value the channel cannot take at once is
                    // not delivered.
                    String removeWhitespace = CashFormUtils.removeWhitespace(((EditText) this.owner).getText().toString());
                    ((EditText) this.owner).setText(removeWhitespace);
                    ((EditText) this.owner).setSelection(((EditText) this.owner).getText().length());
                    ((ProducerScope) this.target).offer(removeWhitespace);
                    return;
                } catch (NumberFormatException e) {
                    // A NumberFormatException from the try block is logged and swallowed, and
                    // nothing after the failing step runs.
                    Logger2.log(5, "ctTag", "Error NumberFormatException " + e.getLocalizedMessage());
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs after success and after a caught exception alike, so the watcher is
                    // reattached before afterTextChanged returns.
                    editText.addTextChangedListener(this);
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
