/*
 * Shows a membership-success bottom sheet with one button; the sheet is cancelable and does not
 * take the full parent height. getUiBinding checks three required children. onFirstLaunch opens
 * the "sp_cashtree" shared preferences, wraps them in a SessionPreferences stored in
 * preferenceManager, then attaches a DispatchClickListener to the button. addListener and
 * addObserve are empty, so all click wiring happens in onFirstLaunch.
 */
package com.garnevio.cashtree.ui.main.wallet.bottomsheet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import premium.DispatchClickListener;

import app.prefs.SessionPreferences;

import app.ui.binding.ButtonBarBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class SuccessMemberBottomSheet extends BaseBottomDialogFragment {

    /**
     * Null until onFirstLaunch runs. The click listener receives this sheet, so it can read this
     * public field.
     */
    public SessionPreferences preferenceManager;
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    @Override
    public final boolean isCancelAble() {
        return true;
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }

    @Override
    public final ViewBinding getUiBinding() {
        View view = getCloneLayoutInflater().inflate(R.layout.bottomsheet_success_membership, null, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int missingId = R.id.btn_upgrade_membership;
        Button btnUpgradeMembership = (Button) ViewBindings.findChildViewById(view, R.id.btn_upgrade_membership);
        if (btnUpgradeMembership != null) {
            missingId = R.id.iv_icon_membership;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_membership) != null) {
                missingId = R.id.vw_bottom_line;
                View vwBottomLine = ViewBindings.findChildViewById(view, R.id.vw_bottom_line);
                if (vwBottomLine != null) {
                    return new ButtonBarBinding((LinearLayout) view, btnUpgradeMembership, vwBottomLine);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Mode 0 is Context.MODE_PRIVATE, and the same file name gives the same preferences on
        // every call.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_cashtree", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // A new SessionPreferences is created on each call, replacing any earlier one. It is
        // assigned even when the binding turns out to be null below.
        preferenceManager = new SessionPreferences(sharedPreferences);
        ButtonBarBinding viewBinding = (ButtonBarBinding) getViewBinding();
        if (viewBinding != null) {
            // The button gets its listener only when getViewBinding returns a binding. The 15 is
            // passed through unchanged to DispatchClickListener.
            DispatchClickListener upgradeListener = new DispatchClickListener(this, 15);
            viewBinding.button.setOnClickListener(upgradeListener);
        }
    }

    @Override
    public final void addListener() {
    }

    @Override
    public final void addObserve() {
    }
}
