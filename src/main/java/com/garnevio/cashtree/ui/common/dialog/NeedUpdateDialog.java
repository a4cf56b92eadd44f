/*
 * Works like the warning dialog but without an image. It is a non-cancelable dialog whose title,
 * message and button text come from public fields set before initView runs, and its button is
 * routed to ClickDispatcher under code 21.
 */
package com.garnevio.cashtree.ui.common.dialog;

import app.ui.click.ClickDispatcher;

import app.ui.binding.NeedUpdateDialogBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public final class NeedUpdateDialog extends BaseDialogFragment {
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
		setCancelable(false);
		final NeedUpdateDialogBinding binding = (NeedUpdateDialogBinding) getBinding();

		// Unset fields reach setText as null, which a TextView shows as empty text.
		if (binding != null) {
			binding.message.setText(message);
			binding.title.setText(title);
			binding.button.setText(buttonText);
		}
	}

	@Override
	public final void addListener() {
		final NeedUpdateDialogBinding binding = (NeedUpdateDialogBinding) getBinding();

		if (binding != null) {
			// Code 21 sets this dialog's click apart from the other dialogs in this package that
			// build a ClickDispatcher, which use 20 and 22.
			binding.button.setOnClickListener(new ClickDispatcher(this, 21));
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
