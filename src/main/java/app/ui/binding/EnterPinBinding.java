/*
 * Stores the ten views it is given and returns the LinearLayout from getRoot, with no inflation,
 * lookup or check of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for bottomsheet_enter_pin: the six PIN boxes, the enter button and the cancel and
 * show-PIN texts (EnterPinBottomSheet looks the views up).
 */
public final class EnterPinBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button btnEnterCode;
    @NonNull
    public final EditText etOtp1;
    @NonNull
    public final EditText etOtp2;
    @NonNull
    public final EditText etOtp3;
    @NonNull
    public final EditText etOtp4;
    @NonNull
    public final EditText etOtp5;
    @NonNull
    public final EditText etOtp6;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvShowPinCode;

    /**
     * The six EditText parameters share one type, so passing them out of order still compiles but
     * swaps which box each etOtp field points to.
     */
    public EnterPinBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnterCode,
                           @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3,
                           @NonNull EditText etOtp4, @NonNull EditText etOtp5, @NonNull EditText etOtp6,
                           @NonNull TextView tvCancel, @NonNull TextView tvShowPinCode) {
        // Plain assignment: @NonNull only annotates, so a null argument is stored unchecked.
        this.rootView = rootView;
        this.btnEnterCode = btnEnterCode;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.etOtp5 = etOtp5;
        this.etOtp6 = etOtp6;
        this.tvCancel = tvCancel;
        this.tvShowPinCode = tvShowPinCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
