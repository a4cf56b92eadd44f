/*
 * Inflates dialog_permission and checks that its success button, image, two text views and not-now
 * view exist before wrapping them in a TransactionDetailBinding. initView and addListener are
 * empty, so no text or listeners are set in code and the dialog shows the layout's own content.
 */
package com.garnevio.cashtree.ui.common.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.binding.TransactionDetailBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

public final class PermissionDialog extends BaseDialogFragment {
	@Override
	public final TransactionDetailBinding getUiBinding() {
		View view = getCloneLayoutInflater().inflate(R.layout.dialog_permission, null, false);

		// Each lookup first stores its ID in i, so the thrown NullPointerException names the first
		// missing view. For example, a missing tv_desc gives "Missing required view with ID: "
		// followed by tv_desc's resource name.
		int i = R.id.dialog_success_btn;
		Button dialogSuccessBtn = (Button) ViewBindings.findChildViewById(view, R.id.dialog_success_btn);

		if (dialogSuccessBtn != null) {
			i = R.id.imageView;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);

			if (imageView != null) {
				i = R.id.textView;
				TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);

				if (textView != null) {
					i = R.id.tv_desc;
					TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);

					if (tvDesc != null) {
						i = R.id.tv_not_now;
						TextView tvNotNow = (TextView) ViewBindings.findChildViewById(view, R.id.tv_not_now);

						if (tvNotNow != null) {
							// The root must be a CardView for this cast to succeed.
							return new TransactionDetailBinding((CardView) view, dialogSuccessBtn, imageView, textView, tvDesc, tvNotNow);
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

	}

	@Override
	public final void addListener() {

	}

	@Override
	public final boolean onBackPressedEnabled() {
		return false;
	}
}
