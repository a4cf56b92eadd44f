/*
 * Holds the views of one inflated payment-method screen as final fields, so callers reach them
 * without repeated lookups. The constructor only stores what it is given and getRoot hands back
 * the top-level layout; nothing here inflates or checks views, so the caller must pass views taken
 * from the same hierarchy. Four of the fields, appbar, contentPaymentUsePoin, progressBarPurple
 * and progressPayment, are bindings of included layouts rather than plain views, so their own
 * views are reached through them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.databinding.ContentPaymentUsePoinBinding;
import com.garnevio.cashtree.databinding.ProgressBarPurpleBinding;
import com.garnevio.cashtree.databinding.ProgressPaymentBinding;

/**
 * Binding of activity_choose_payment_phone_balance, built by ChoosePaymentMethodActivity.getViewBinding
 * after it has checked every required view; arguments come in that lookup order.
 */
public final class ActivityChoosePaymentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top-level view and the value getRoot returns, so it is the view to set as
     * content or attach.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding, not a view: the title bar's views are reached through its own fields.
     */
    @NonNull
    public final TitleBarBinding appbar;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final ContentPaymentUsePoinBinding contentPaymentUsePoin;

    @NonNull
    public final CardView cvBalance;

    @NonNull
    public final CardView cvContent;

    @NonNull
    public final CardView cvTransactionDetail;

    /**
     * The only EditText here, so unlike the TextView fields around it, its shown text can be
     * changed by the user.
     */
    @NonNull
    public final EditText edtxAccountNumberLabelValue;

    /**
     * Typed as FrameLayout, as is ivDownBalance below; code that needs ImageView methods on either
     * will not compile without a cast.
     */
    @NonNull
    public final FrameLayout ivBalanceVisible;

    @NonNull
    public final FrameLayout ivDownBalance;

    @NonNull
    public final ImageView ivIconBg;

    @NonNull
    public final LinearLayout lnrExpand;

    /**
     * progressBarPurple and progressPayment are included-layout bindings, so showing or hiding
     * them goes through their getRoot.
     */
    @NonNull
    public final ProgressBarPurpleBinding progressBarPurple;

    @NonNull
    public final ProgressPaymentBinding progressPayment;

    @NonNull
    public final RecyclerView rcvPreviewPrice;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvErrorBalance;

    @NonNull
    public final TextView tvIdrValue;

    @NonNull
    public final TextView tvRewardExpired;

    @NonNull
    public final TextView tvRewardValue;

    @NonNull
    public final TextView tvTitleAccountName;

    @NonNull
    public final TextView tvTopUpBalanceValue;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Many parameters share a type (eleven TextViews among them), so passing two of them in
     * swapped order still compiles but wires the wrong views into these fields.
     */
    public ActivityChoosePaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarBinding appbar,
            @NonNull Button btnContinue,
            @NonNull ContentPaymentUsePoinBinding contentPaymentUsePoin,
            @NonNull CardView cvBalance,
            @NonNull CardView cvContent,
            @NonNull CardView cvTransactionDetail,
            @NonNull EditText edtxAccountNumberLabelValue,
            @NonNull FrameLayout ivBalanceVisible,
            @NonNull FrameLayout ivDownBalance,
            @NonNull ImageView ivIconBg,
            @NonNull LinearLayout lnrExpand,
            @NonNull ProgressBarPurpleBinding progressBarPurple,
            @NonNull ProgressPaymentBinding progressPayment,
            @NonNull RecyclerView rcvPreviewPrice,
            @NonNull TextView tvBody,
            @NonNull TextView tvCancel,
            @NonNull TextView tvErrorBalance,
            @NonNull TextView tvIdrValue,
            @NonNull TextView tvRewardExpired,
            @NonNull TextView tvRewardValue,
            @NonNull TextView tvTitleAccountName,
            @NonNull TextView tvTopUpBalanceValue,
            @NonNull View divider) {
        // Plain assignment: @NonNull is only an annotation, so a null passed in is stored and
        // fails later, on first use.
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnContinue = btnContinue;
        this.contentPaymentUsePoin = contentPaymentUsePoin;
        this.cvBalance = cvBalance;
        this.cvContent = cvContent;
        this.cvTransactionDetail = cvTransactionDetail;
        this.edtxAccountNumberLabelValue = edtxAccountNumberLabelValue;
        this.ivBalanceVisible = ivBalanceVisible;
        this.ivDownBalance = ivDownBalance;
        this.ivIconBg = ivIconBg;
        this.lnrExpand = lnrExpand;
        this.progressBarPurple = progressBarPurple;
        this.progressPayment = progressPayment;
        this.rcvPreviewPrice = rcvPreviewPrice;
        this.tvBody = tvBody;
        this.tvCancel = tvCancel;
        this.tvErrorBalance = tvErrorBalance;
        this.tvIdrValue = tvIdrValue;
        this.tvRewardExpired = tvRewardExpired;
        this.tvRewardValue = tvRewardValue;
        this.tvTitleAccountName = tvTitleAccountName;
        this.tvTopUpBalanceValue = tvTopUpBalanceValue;
        this.divider = divider;
    }

    /**
     * Returns the same ConstraintLayout that was passed in, with no lookup.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
