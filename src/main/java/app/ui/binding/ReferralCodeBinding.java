/*
 * Holds the views of a referral-code sheet: input field, its container and icon, hint and error
 * texts, and the enter and later actions. Construction stores them without lookups, and getRoot
 * returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for bottomsheet_referral_code (ReferralCodeBottomSheet looks the views up).
 */
public final class ReferralCodeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button btnEnterCode;
    @NonNull
    public final EditText etReferralCode;
    @NonNull
    public final ImageView ivReferralCode;
    /**
     * A RelativeLayout, kept as a field apart from the EditText etReferralCode.
     */
    @NonNull
    public final RelativeLayout rlInputReferralCode;
    @NonNull
    public final TextView tvButtonLater;
    @NonNull
    public final TextView tvErrorReferralCode;
    @NonNull
    public final TextView tvHintReferralCode;

    /**
     * tvButtonLater, tvErrorReferralCode and tvHintReferralCode are all TextViews, so a mix-up in
     * this order compiles and binds the wrong texts.
     */
    public ReferralCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnterCode,
                               @NonNull EditText etReferralCode, @NonNull ImageView ivReferralCode,
                               @NonNull RelativeLayout rlInputReferralCode, @NonNull TextView tvButtonLater,
                               @NonNull TextView tvErrorReferralCode, @NonNull TextView tvHintReferralCode) {
        // Stores references only; no @NonNull check runs at runtime.
        this.rootView = rootView;
        this.btnEnterCode = btnEnterCode;
        this.etReferralCode = etReferralCode;
        this.ivReferralCode = ivReferralCode;
        this.rlInputReferralCode = rlInputReferralCode;
        this.tvButtonLater = tvButtonLater;
        this.tvErrorReferralCode = tvErrorReferralCode;
        this.tvHintReferralCode = tvHintReferralCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
