/*
 * Shows a loader layout in a plain Dialog themed with Theme_Dialog and paints the window
 * background dark purple once the view is initialized. It registers no listeners and refuses back
 * presses.
 */
package com.garnevio.cashtree.ui.common.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.ui.binding.PremiumItemBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

public final class ProgressPurpleDialog extends BaseDialogFragment {
	@Override
	public final PremiumItemBinding getUiBinding() {
		return PremiumItemBinding.bind(getCloneLayoutInflater().inflate(R.layout.dialog_loader_purple, null, false));
	}

	@Override
	public final void initView() {
		// getDialog() and getWindow() can each return null, for example when the fragment is not
		// currently showing a dialog, so both are checked before the background is set.
		Dialog dialog = getDialog();

		if (dialog != null) {
			Window window = dialog.getWindow();

			if (window != null) {
				window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dark_purple)));
			}
		}
	}

	@Override
	public final void addListener() {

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
