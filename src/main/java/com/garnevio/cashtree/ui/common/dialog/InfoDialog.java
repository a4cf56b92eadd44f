package com.garnevio.cashtree.ui.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.b_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.i_2;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import app.ui.binding.ConstraintImageViewBinding;
import app.progress.InfoDialogClickListener;

import logging.Logger2;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

/**
 * Themed image dialog that back press may close. Three views share one listener class, told apart
 * by indexes 0, 1 and 2.
 */
public final class InfoDialog extends BaseDialogFragment {
    public String imageUrl;
    public l_2 onActionCallback;

    /**
     * imageUrl is read only here, so it must be set before initView runs.
     */
    @Override
    public void initView() {
        Logger2.log(5, getTag(), "");
        ConstraintImageViewBinding ui = (ConstraintImageViewBinding) getBinding();
        if (ui != null) {
            ((i_2) b_2.f(requireContext()).n(this.imageUrl).e(R.drawable.bg_place_holder_banner)).x(ui.rightImage);
        }
    }

    @Override
    public void addListener() {
        Logger2.log(5, getTag(), "");
        ConstraintImageViewBinding ui = (ConstraintImageViewBinding) getBinding();
        if (ui != null) {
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
    public a getUiBinding() {
        // id follows each lookup, so the exception names the first missing view. All three views
        // are kept in the binding.
        View inflate = getCloneLayoutInflater().inflate(R.layout.dialog_info, null, false);
        int id = R.id.iv_button_close;
        ImageView imageView = (ImageView) e_2.r(inflate, R.id.iv_button_close);
        if (imageView != null) {
            id = R.id.iv_image;
            ImageView imageView2 = (ImageView) e_2.r(inflate, R.id.iv_image);
            if (imageView2 != null) {
                id = R.id.v_background;
                View background = e_2.r(inflate, R.id.v_background);
                if (background != null) {
                    return new ConstraintImageViewBinding((ConstraintLayout) inflate, imageView, imageView2, background);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final int $r8$clinit = 0;

}
