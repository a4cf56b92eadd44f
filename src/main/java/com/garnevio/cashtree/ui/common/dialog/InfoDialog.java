/*
 * Shows a themed dialog with an image loaded by Glide from a URL, a close icon and a background
 * view. initView loads imageUrl into the binding's right image. addListener attaches an
 * InfoDialogClickListener to each of three views, telling them apart by the codes 0 to 2. Both
 * methods first log through Logger2 with the fragment tag. Back press is reported as enabled.
 */
package com.garnevio.cashtree.ui.common.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import app.ui.binding.ConstraintImageViewBinding;
import app.progress.InfoDialogClickListener;

import logging.Logger2;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public final class InfoDialog extends BaseDialogFragment {
    /**
     * No code here assigns this field; it must be set before initView for an image to load.
     */
    public String imageUrl;
    /**
     * Takes a Boolean. This public field is never called in this class.
     */
    public Function1<? super Boolean, kotlin.Unit> onActionCallback;

    @Override
    public void initView() {
        Logger2.log(5, getTag(), "");
        ConstraintImageViewBinding ui = (ConstraintImageViewBinding) getBinding();
        if (ui != null) {
            // Glide ties the request to the given context, and the placeholder drawable shows
            // until the load finishes.
            Glide.with(requireContext()).load(this.imageUrl).placeholder(R.drawable.bg_place_holder_banner).into(ui.rightImage);
        }
    }

    @Override
    public void addListener() {
        Logger2.log(5, getTag(), "");
        ConstraintImageViewBinding ui = (ConstraintImageViewBinding) getBinding();
        if (ui != null) {
            // Codes 0, 1 and 2 go to the left image, the right image and the divider in that
            // order, each together with this dialog.
            ui.leftImage.setOnClickListener(new InfoDialogClickListener(this, 0));
        }
        if (ui != null) {
            ui.rightImage.setOnClickListener(new InfoDialogClickListener(this, 1));
        }
        if (ui != null) {
            ui.divider.setOnClickListener(new InfoDialogClickListener(this, 2));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), R.style.Theme_Dialog);
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }

    @Override
    public boolean onBackPressedEnabled() {
        return true;
    }

    @Override
    public ConstraintImageViewBinding getUiBinding() {
        // Requires the close icon, the image and the background. All three plus the root go into
        // the binding, so if any is absent the method throws naming it.
        View inflate = getCloneLayoutInflater().inflate(R.layout.dialog_info, null, false);
        int id = R.id.iv_button_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_button_close);
        if (imageView != null) {
            id = R.id.iv_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
            if (imageView2 != null) {
                id = R.id.v_background;
                View background = ViewBindings.findChildViewById(inflate, R.id.v_background);
                if (background != null) {
                    // The root must be a ConstraintLayout.
                    return new ConstraintImageViewBinding((ConstraintLayout) inflate, imageView, imageView2, background);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final int defaultCode = 0;

}
