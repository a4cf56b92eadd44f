/*
 * Shows a non-cancelable dialog with a fixed warning image and caller-supplied title, message and
 * button text, reusing the update-dialog layout binding. The caller fills the public fields before
 * the view is initialized. initView copies them into the views, and addListener hands button
 * clicks to ClickDispatcher with this dialog and code 20.
 */
package com.garnevio.cashtree.ui.common.dialog;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.ui.binding.NeedUpdateDialogBinding;

import app.ui.click.ClickDispatcher;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public final class InstallingDangerousApplicationDialog extends BaseDialogFragment {
	public static final int CLASS_INIT = 0;

	public String title;
	public String message;
	public String buttonText;
	public Function1<? super Boolean, kotlin.Unit> listener;

	@Override
	public final NeedUpdateDialogBinding getUiBinding() {
		return NeedUpdateDialogBinding.inflate(getCloneLayoutInflater());
	}

	@Override
	public final void initView() {
		// Back presses and outside touches cannot dismiss the dialog, and onBackPressedEnabled
		// also returns false.
		setCancelable(false);

		final NeedUpdateDialogBinding binding = (NeedUpdateDialogBinding) getBinding();

		if (binding != null) {
			// The image is loaded from the binding root's context, so it is only resolved when a
			// binding exists.
			Drawable drawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.img_installing_dangerous_application);

			binding.image.setImageDrawable(drawable);
			binding.message.setText(message);
			binding.title.setText(title);
			binding.button.setText(buttonText);
		}
	}

	@Override
	public final void addListener() {
		final NeedUpdateDialogBinding binding = (NeedUpdateDialogBinding) getBinding();

		if (binding != null) {
			binding.button.setOnClickListener(new ClickDispatcher(this, 20));
		}
	}

	@Override
	public final int getTheme() {
		return R.style.Theme_Dialog;
	}

	@Override
	public final boolean onBackPressedEnabled() {
		return false;
	}
}
