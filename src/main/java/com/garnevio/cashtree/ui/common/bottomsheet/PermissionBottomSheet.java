/*
 * Shows a permission prompt bottom sheet from bottomsheet_permission, with an enable button and a
 * "later" text. getUiBinding verifies five children in order and returns an ItemDetailBinding, and
 * addListener gives two views separate PermissionClickListener instances. onFirstLaunch makes the
 * sheet non-cancelable and fills it from the public icon, title, message and enableButtonText
 * fields. It also shrinks text and changes a margin when the screen aspect ratio is under 2.0.
 * Those fields are read only in onFirstLaunch, so they take effect only when set before it runs.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.ui.listeners.PermissionClickListener;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ItemDetailBinding;

import com.garnevio.cashtree.common.AppUtils;

public final class PermissionBottomSheet extends BaseBottomDialogFragment {
    @Override
    public final boolean isCancelAble() {
        return true;
    }

    // Binds the inflated layout and reports the first required view that is missing.
    @Override
    public final ItemDetailBinding getUiBinding() {
        View root = getCloneLayoutInflater().inflate(R.layout.bottomsheet_permission, null, false);
        // missingId follows the lookup in progress, so the exception names the first missing view.
        // For example, it reports tv_button_later when the button and image exist but that text
        // does not.
        int missingId = R.id.btn_enable;
        Button enableButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_enable);
        if (enableButton != null) {
            missingId = R.id.iv_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_image);
            if (image != null) {
                missingId = R.id.tv_button_later;
                TextView laterText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_button_later);
                if (laterText != null) {
                    missingId = R.id.tv_message;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_message);
                    if (messageText != null) {
                        missingId = R.id.tv_title;
                        TextView headerText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                        if (headerText != null) {
                            return new ItemDetailBinding((LinearLayout) root, enableButton, image, laterText,
                                    messageText, headerText);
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
        ItemDetailBinding binding = (ItemDetailBinding) getViewBinding();
        if (binding != null) {
            // Value 0 goes to the enable button and value 1 to the titleText view; each gets its
            // own listener instance.
            binding.button.setOnClickListener(new PermissionClickListener(this, 0));
            binding.titleText.setOnClickListener(new PermissionClickListener(this, 1));
        }
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        // setCancelable(false) stops back presses and outside touches from dismissing the sheet.
        setCancelable(false);
        ItemDetailBinding binding = (ItemDetailBinding) getViewBinding();
        if (binding != null) {
            binding.imageView.setImageDrawable(icon);
            // detailText shows the title field, subtitleText shows the message, and the button
            // shows enableButtonText.
            binding.detailText.setText(title);
            binding.subtitleText.setText(message);
            binding.button.setText(enableButtonText);

            AppUtils appUtils = AppUtils.INSTANCE;
            FragmentActivity requireActivity = requireActivity();
            // Compact layout for screens with a low aspect ratio
            if (AppUtils.getScreenAspectRatio(requireActivity) < 2.0f) {
                // For example, a ratio of 1.78 takes this branch, while 2.22 keeps the layout's
                // own sizes and margins.
                TextView tvButtonLater = binding.titleText;
                AppUtils.setViewMargins(tvButtonLater, 0, 100);
                TextView textView13 = binding.detailText;
                // setTextSize with a bare float uses sp units, so these sizes scale with the
                // user's font setting.
                textView13.setTextSize(15.0f);

                binding.subtitleText.setTextSize(13.0f);
                binding.button.setTextSize(15.0f);

            }
        }
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }

    public Function1<? super Boolean, kotlin.Unit> callback;
    public String message;
    public Drawable icon;
    public static final int DEFAULT_VALUE = 0;
    public String title;
    public String enableButtonText;
}
