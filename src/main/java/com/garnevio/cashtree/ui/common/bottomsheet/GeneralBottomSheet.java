/*
 * Shows a cancelable general-purpose bottom sheet from bottomsheet_general, with a title, a
 * message, an image and an OK button. getUiBinding verifies the required children and returns an
 * ItemCardBinding2, and addListener attaches a ClickDispatcher to the button. onFirstLaunch
 * applies the cancelable flag, clears both texts, hides the image and registers a dismiss listener
 * on the dialog. The steps that need the binding are skipped when getViewBinding returns null,
 * while the dismiss listener depends only on the dialog.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.ui.listeners.SheetDismissListener;

import app.capture.ClickDispatcher;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ItemCardBinding2;

public final class GeneralBottomSheet extends BaseBottomDialogFragment {
    @Override
    public final boolean isCancelAble() {
        return true;
    }

    // Binds the inflated layout and reports the first required view that is missing.
    @Override
    public final ItemCardBinding2 getUiBinding() {
        View root = getCloneLayoutInflater().inflate(R.layout.bottomsheet_general, null, false);
        // Because missingId is advanced before each lookup, the thrown message names the first
        // absent view. A layout missing both tv_title and vw_bottom_line reports tv_title.
        int missingId = R.id.btn_ok;
        Button okButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_ok);
        if (okButton != null) {
            missingId = R.id.iv_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_image);
            if (image != null) {
                missingId = R.id.tv_message;
                TextView messageText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_message);
                if (messageText != null) {
                    missingId = R.id.tv_title;
                    TextView headerText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                    if (headerText != null) {
                        missingId = R.id.vw_bottom_line;
                        View bottomLine = ViewBindings.findChildViewById(root, R.id.vw_bottom_line);
                        if (bottomLine != null) {
                            // The root must be a LinearLayout for this cast; all five child views
                            // are kept in the binding.
                            return new ItemCardBinding2((LinearLayout) root, okButton, image,
                                    messageText, headerText, bottomLine);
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
        ItemCardBinding2 binding = (ItemCardBinding2) getViewBinding();
        if (binding != null) {
            // The dispatcher receives the integer 8, the binding and this sheet.
            ClickDispatcher clickListener = new ClickDispatcher(8, binding, this);
            binding.button.setOnClickListener(clickListener);

        }
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        setCancelable(cancelable);
        ItemCardBinding2 binding = (ItemCardBinding2) getViewBinding();
        if (binding != null) {
            binding.subtitleText.setText(null);
            binding.titleText.setText(null);
            ImageView ivImage = binding.imageView;
            // GONE takes the image out of the layout so it leaves no empty space, unlike
            // INVISIBLE.
            ivImage.setVisibility(View.GONE);
        }

        // getDialog returns null before the dialog exists or when the fragment is not shown as a
        // dialog, so SheetDismissListener with value 0 is attached only when a dialog is present.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(new SheetDismissListener(this, 0));
        }
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }

    public final boolean cancelable = true;
    public static final int DEFAULT_VALUE = 0;
}
