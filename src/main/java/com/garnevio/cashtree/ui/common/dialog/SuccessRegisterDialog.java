/*
 * Shows a success message in the dialog_success_register layout with one action button. The
 * message and a callback are fixed at construction. The no-argument constructor, which Android
 * also uses when it recreates fragments, leaves the message null and stores a callback that does
 * nothing. The button click goes to ClickDispatcher with code 22.
 */
package com.garnevio.cashtree.ui.common.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.ButtonLabelBinding;

import app.ui.click.ClickDispatcher;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import kotlin.jvm.functions.Function0;

public final class SuccessRegisterDialog extends BaseDialogFragment {
	public static final int CLASS_INIT = 0;

	public final String message;
	public final Function0<kotlin.Unit> listener;

	public SuccessRegisterDialog(String message, Function0<kotlin.Unit> action) {
		this.message = message;
		this.listener = action;
	}

	public SuccessRegisterDialog() {
		// Delegating with a no-op lambda keeps listener non-null, so code that invokes it needs no
		// null check.
		this(null, () -> kotlin.Unit.INSTANCE);
	}

	@Override
	public final ButtonLabelBinding getUiBinding() {
		View view = getCloneLayoutInflater().inflate(R.layout.dialog_success_register, null, false);
		// i names the view being looked up, so the exception reports the first missing one. The
		// image must exist even though only the root, the button and the text view go into the
		// binding.
		int i = R.id.dialog_success_btn;
		Button dialogSuccessBtn = (Button) ViewBindings.findChildViewById(view, R.id.dialog_success_btn);

		if (dialogSuccessBtn != null) {
			i = R.id.imageView;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);

			if (imageView != null) {
				i = R.id.textView;
				TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);

				if (textView != null) {
					return new ButtonLabelBinding((RelativeLayout) view, dialogSuccessBtn, textView);
				}
			}
		}

		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initView() {
		// textView stays null when there is no binding, and the second check then skips setText.
		TextView textView;
		ButtonLabelBinding binding = (ButtonLabelBinding) getBinding();

		if (binding != null) {
			textView = binding.label;
		} else {
			textView = null;
		}
		if (textView != null) {
			textView.setText(message);
		}
	}

	@Override
	public final void addListener() {
		ButtonLabelBinding binding = (ButtonLabelBinding) getBinding();

		if (binding != null) {
			binding.actionButton.setOnClickListener(new ClickDispatcher(this, 22));
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(requireContext(), R.style.Theme_Dialog);
	}

	@Override
	public final boolean onBackPressedEnabled() {
		return false;
	}

	@Override
	public final int getTheme() {
		return R.style.Theme_Dialog;
	}
}
