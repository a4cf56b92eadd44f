/*
 * Builds a notice dialog from an image, a title and button text held in public fields. It binds
 * the dialog_notice layout by hand and wires two views to NoticeDialogClickListener with codes 0
 * and 1. Unlike the other dialogs here, whether it can be cancelled follows the cancelable field,
 * which defaults to true.
 */
package com.garnevio.cashtree.ui.common.dialog;

import androidx.viewbinding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.progress.NoticeDialogClickListener;

import app.ui.binding.ImageButtonBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public final class NoticeDialog extends BaseDialogFragment {
	public static final int defaultValue = 0;

	public Drawable image;
	public String title;
	public Function1<? super Boolean, kotlin.Unit> listener;
	public String buttonText;

	public boolean cancelable = true;

	@Override
	public final ImageButtonBinding getUiBinding() {
		View view = getCloneLayoutInflater().inflate(R.layout.dialog_notice, null, false);
		// i holds the ID that is about to be looked up, so a null lookup makes the exception name
		// that view. For example, if btn_cancel exists but btn_ok does not, the message ends with
		// btn_ok's resource name.
		int i = R.id.btn_cancel;
		TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);

		if (btnCancel != null) {
			i = R.id.btn_ok;
			Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);

			if (btnOk != null) {
				i = R.id.iv_image;
				ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);

				if (ivImage != null) {
					i = R.id.tv_title;
					TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);

					if (tvTitle != null) {
						// The root view is cast to LinearLayout, so the layout's root must be one
						// or this cast fails.
						return new ImageButtonBinding(btnOk, ivImage, (LinearLayout) view, tvTitle, btnCancel);
					}
				}
			}
		}

		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initView() {
		setCancelable(cancelable);

		final ImageButtonBinding binding = (ImageButtonBinding) getBinding();

		if (binding != null) {
			binding.image.setImageDrawable(image);
			binding.subtitle.setText(title);
			binding.button.setText(buttonText);
		}
	}

	@Override
	public final void addListener() {
		final ImageButtonBinding binding = (ImageButtonBinding) getBinding();

		if (binding != null) {
			// The two listeners differ only by the integer passed: 0 for the button and 1 for the
			// title view.
			binding.button.setOnClickListener(new NoticeDialogClickListener(this, 0));
			binding.title.setOnClickListener(new NoticeDialogClickListener(this, 1));
		}
	}

	@Override
	public final boolean onBackPressedEnabled() {
		return false;
	}
}
