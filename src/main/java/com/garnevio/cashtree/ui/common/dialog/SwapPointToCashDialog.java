/*
 * Binds the dialog_swap_point_cash layout and gives the window a transparent background. Clicks on
 * the swap button and on the "later" text go to SwapPointToCashDialogClickListener with codes 0
 * and 1. It runs in a plain Dialog with Theme_Dialog, and no text is set in code, so the title and
 * description come from the layout.
 */
package com.garnevio.cashtree.ui.common.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.progress.SwapPointToCashDialogClickListener;

import app.ui.binding.RelativeButtonBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

public final class SwapPointToCashDialog extends BaseDialogFragment {
	public static final int defaultValue = 0;

	@Override
	public final RelativeButtonBinding getUiBinding() {
		View view = getCloneLayoutInflater().inflate(R.layout.dialog_swap_point_cash, null, false);
		// i tracks the ID being searched, so the NullPointerException reports the first missing
		// view. If btn_swap_now and imageView are found but tv_desc is not, the message ends with
		// tv_desc's resource name.
		int i = R.id.btn_swap_now;
		Button btnSwapNow = (Button) ViewBindings.findChildViewById(view, R.id.btn_swap_now);

		if (btnSwapNow != null) {
			i = R.id.imageView;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);

			if (imageView != null) {
				i = R.id.tv_desc;
				TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);

				if (tvDesc != null) {
					i = R.id.tv_later;
					TextView tvLater = (TextView) ViewBindings.findChildViewById(view, R.id.tv_later);

					if (tvLater != null) {
						i = R.id.tv_title;
						TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);

						if (tvTitle != null) {
							// imageView, tv_desc and tv_title are only checked for presence; just
							// the root, the swap button and the "later" text are passed into the
							// binding.
							return new RelativeButtonBinding((RelativeLayout) view, btnSwapNow, tvLater);
						}
					}
				}
			}
		}

		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initView() {
		Dialog dialog = getDialog();

		if (dialog != null) {
			Window window = dialog.getWindow();

			if (window != null) {
				window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
			}
		}
	}

	@Override
	public final void addListener() {
		RelativeButtonBinding binding = (RelativeButtonBinding)getBinding();

		if (binding != null) {
			// The two listeners differ only in the integer passed: 0 for actionButton and 1 for
			// label.
			binding.actionButton.setOnClickListener(new SwapPointToCashDialogClickListener(this, 0));
			binding.label.setOnClickListener(new SwapPointToCashDialogClickListener(this, 1));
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
