/*
 * Builds a cancelable bottom sheet from the bottomsheet_claim_reward layout. getUiBinding inflates
 * the layout, checks that each required child exists and wraps the kept views in a
 * ButtonDividerBinding. addListener then attaches a ClickDispatcher to the action button, and
 * onFirstLaunch applies the cancelable flag and clears both text views. Both read the binding back
 * through getViewBinding and skip their work when it is null.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.capture.ClickDispatcher;

import app.ui.binding.ButtonDividerBinding;

import androidx.viewbinding.ViewBinding;

public final class ClaimRewardBottomSheet extends BaseBottomDialogFragment {
    @Override
    public final boolean isCancelAble() {
        return true;
    }

    // Binds the inflated layout and reports the first required view that is missing.
    @Override
    public final ButtonDividerBinding getUiBinding() {
        // The layout is inflated with no parent and without attaching it, so the root carries no
        // layout params from a container; its top element must be a LinearLayout for the cast at
        // the return.
        View root = getCloneLayoutInflater().inflate(R.layout.bottomsheet_claim_reward, null, false);
        // missingId is moved forward before each lookup, so the exception names the first view
        // that failed. If btn_ok is present and iv_icon is absent, the message reports iv_icon and
        // the later lookups never run.
        int missingId = R.id.btn_ok;
        Button actionButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_ok);
        if (actionButton != null) {
            missingId = R.id.iv_icon;
            // iv_icon and native_ad_layout are only checked for presence; neither is kept in the
            // binding.
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon) != null) {
                missingId = R.id.native_ad_layout;
                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.native_ad_layout) != null) {
                    missingId = R.id.tv_message;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_message);
                    if (messageText != null) {
                        missingId = R.id.tv_title;
                        TextView headerText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                        if (headerText != null) {
                            missingId = R.id.vw_bottom__line;
                            View bottomLine = ViewBindings.findChildViewById(root, R.id.vw_bottom__line);
                            if (bottomLine != null) {
                                return new ButtonDividerBinding((LinearLayout) root, actionButton,
                                        messageText, headerText, bottomLine);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void addListener() {
        ButtonDividerBinding binding = (ButtonDividerBinding) getViewBinding();
        if (binding != null) {
            // The dispatcher gets the integer 7, the binding and this sheet, and a new instance is
            // made on every call.
            ClickDispatcher clickListener = new ClickDispatcher(7, binding, this);
            binding.actionButton.setOnClickListener(clickListener);

        }
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        setCancelable(cancelable);
        ButtonDividerBinding binding = (ButtonDividerBinding) getViewBinding();
        if (binding != null) {
            // setText(null) shows empty text, so any text placed by the layout is cleared from
            // both views.
            binding.subtitleText.setText(null);
            binding.titleText.setText(null);
        }
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }

    public final boolean cancelable = true;
    public static final int DEFAULT_VALUE = 0;
}
