/*
 * Fills a full-screen error dialog from a Failure. It picks a title, description, picture and
 * button label for each failure type, and shrinks margins and text on screens whose aspect ratio
 * is under 2.0. getUiBinding builds the binding, with the header bound through
 * FilterHeaderBinding.bindBack. initView sets the content from the failure field, and addListener
 * wires the action button and the header's auxiliary image. The failure field also decides
 * back-press handling, so it must be set before the dialog is shown. Failures with no content of
 * their own, including ExpiredSession and a null failure, close the dialog at once.
 */
package com.garnevio.cashtree.ui.common.content;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import app.ui.binding.ActionCardBinding;
import app.ui.binding.FilterHeaderBinding;
import app.ui.click.ClickDispatcher;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public final class ContentErrorDialog extends BaseDialogFragment {
    /**
     * May be null. Any value that matches none of the handled types, null included, makes initView
     * dismiss the dialog.
     */
    public Failure failure;
    /**
     * The two-argument constructor checks this for null, but the no-argument constructor leaves it
     * null.
     */
    public Function1 onActionCallback;

    public ContentErrorDialog() {
    }

    @Override
    public void initView() {
        ActionCardBinding binding = (ActionCardBinding) getBinding();
        if (binding != null) {
            AppUtils appUtils = AppUtils.instance;
            FragmentActivity requireActivity = requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // Computed from the host activity's screen; requireActivity throws if the fragment is
            // not attached.
            float aspectRatio = AppUtils.getScreenAspectRatio(requireActivity);
            TextView textViewErrorTitle = binding.errorTitleText;
            TextView textViewErrorDesc = binding.errorDescText;
            TextView buttonOk = binding.actionButton;
            ImageView imageView = binding.contentImage;
            // Below 2.0 (for example, a ratio of 1.8), the image, description and button get new
            // margins and the fonts drop to 24, 14 and 15 sp. At 2.0 or above, the layout's own
            // values are kept.
            if (aspectRatio < 2.0f) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivContent");
                AppUtils.setViewMargins(imageView, 80, 40);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textViewErrorDesc, "tvErrorDesc");
                AppUtils.setViewMargins(textViewErrorDesc, 0, 120);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonOk, "btnOk");
                AppUtils.setViewMargins(buttonOk, 0, 80);
                textViewErrorTitle.setTextSize(24.0f);
                textViewErrorDesc.setTextSize(14.0f);
                buttonOk.setTextSize(15.0f);
            }
            Failure currentFailure = this.failure;
            // The types are tested in order with instanceof, and the first match wins. Connection
            // loss and timeout share the no-internet picture and the try-again label.
            if (currentFailure instanceof Failure.NetworkConnection) {
                textViewErrorTitle.setText(getString(R.string.dialog_title_error_no_internet_connection));
                textViewErrorDesc.setText(getString(R.string.dialog_msg_error_no_internet_connection));
                imageView.setImageResource(R.drawable.ic_error_no_internet_connection);
                buttonOk.setText(getString(R.string.button_try_again));
            } else if (currentFailure instanceof Failure.TimeOut) {
                textViewErrorTitle.setText(getString(R.string.dialog_title_error_connection_timeout));
                textViewErrorDesc.setText(getString(R.string.dialog_msg_error_connection_timeout));
                imageView.setImageResource(R.drawable.ic_error_no_internet_connection);
                buttonOk.setText(getString(R.string.button_try_again));
            } else if (currentFailure instanceof Failure.ServerError) {
                textViewErrorTitle.setText(getString(R.string.dialog_title_server_error));
                textViewErrorDesc.setText(getString(R.string.dialog_msg_server_error));
                imageView.setImageResource(R.drawable.ic_error_internal_server_error);
                buttonOk.setText(getString(R.string.button_ok));
            } else if (currentFailure instanceof Failure.PageNotFound) {
                textViewErrorTitle.setText(getString(R.string.dialog_title_page_not_found));
                textViewErrorDesc.setText(getString(R.string.dialog_msg_page_not_found));
                imageView.setImageResource(R.drawable.ic_error_internal_server_error);
                buttonOk.setText(getString(R.string.button_ok));
            } else if (currentFailure instanceof Failure.BannedAccount) {
                textViewErrorTitle.setText(getString(R.string.dialog_title_banned_account));
                textViewErrorDesc.setText(getString(R.string.dialog_msg_banned_account));
                imageView.setImageResource(R.drawable.img_installing_dangerous_application);
                buttonOk.setText(getString(R.string.button_ask_via_email));
            } else if (currentFailure instanceof Failure.InternalServerError) {
                textViewErrorTitle.setText(getString(R.string.dialog_title_server_error));
                textViewErrorDesc.setText(getString(R.string.dialog_msg_server_error));
                imageView.setImageResource(R.drawable.ic_error_internal_server_error);
                buttonOk.setText(getString(R.string.button_ok));
            } else if (currentFailure instanceof Failure.ServiceUnavailable) {
                textViewErrorTitle.setText(getString(R.string.dialog_title_server_error));
                textViewErrorDesc.setText(getString(R.string.dialog_msg_server_error));
                imageView.setImageResource(R.drawable.ic_error_internal_server_error);
                buttonOk.setText(getString(R.string.button_ok));
            } else if (currentFailure instanceof Failure.ExpiredSession) {
                dismiss();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void addListener() {
        ActionCardBinding binding = (ActionCardBinding) getBinding();
        if (binding != null) {
            // This dispatcher gets the code 10, this dialog and the whole binding. The header's
            // auxiliary view is cast to ImageView and given a different dispatcher class with the
            // code 17.
            binding.actionButton.setOnClickListener(new app.capture.ClickDispatcher(10, this, binding));
            ((ImageView) binding.headerBinding.auxView).setOnClickListener(new ClickDispatcher(this, 17));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with Theme_Dialog, the same style that getTheme returns.
        return new Dialog(requireContext(), R.style.Theme_Dialog);
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }

    @Override
    public ActionCardBinding getUiBinding() {
        View inflate = getCloneLayoutInflater().inflate(R.layout.content_error_maintance, null, false);
        int id = R.id.app_bar_content_error;
        // The header is looked up first and bound through bindBack before the button. A layout
        // without the app bar therefore fails with app_bar_content_error in the message.
        View appBar = ViewBindings.findChildViewById(inflate, R.id.app_bar_content_error);
        if (appBar != null) {
            FilterHeaderBinding headerBinding = FilterHeaderBinding.bindBack(appBar);
            id = R.id.btn_ok;
            Button okButton = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
            if (okButton != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                id = R.id.iv_content;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_content);
                if (imageView != null) {
                    id = R.id.iv_logo_cashtree;
                    // The logo is only checked for presence and is not kept in the binding.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo_cashtree)) != null) {
                        id = R.id.tv_error_desc;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_error_desc);
                        if (textView != null) {
                            id = R.id.tv_error_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_error_title);
                            if (textView2 != null) {
                                return new ActionCardBinding(constraintLayout, headerBinding, okButton, imageView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id then holds the ID of that view, and its
        // resource name goes into the exception message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onBackPressedEnabled() {
        // True only for BannedAccount. Every other failure, null included, reports back press as
        // disabled.
        return this.failure instanceof Failure.BannedAccount;
    }

    public static final int defaultCode = 0;

    /**
     * Unlike the callback, failure is not checked here and may be null.
     */
    public ContentErrorDialog(Failure failure, Function1 onActionCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onActionCallback, "onActionCallback");
        this.failure = failure;
        this.onActionCallback = onActionCallback;
    }

}
