package com.garnevio.cashtree.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.garnevio.cashtree.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog base that inflates its binding through the supplied inflate function and cannot be
 * cancelled by the user.
 */
public abstract class BaseDialogLoader<VB extends ViewBinding> extends DialogFragment {
    private final Function3 inflate;
    private VB _binding;

    public BaseDialogLoader(Function3 inflate) {
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        this.inflate = inflate;
    }

    public final VB getBinding() {
        VB binding = this._binding;
        // Throws NullPointerException before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog_Loader;
    }

    public abstract void initView();

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The third argument false leaves attaching the root to the dialog instead of the parent.
        this._binding = (VB) this.inflate.invoke(layoutInflater, viewGroup, Boolean.FALSE);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
        // Back and outside touches do not dismiss this loader; it must be closed from code.
        setCancelable(false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view so getBinding fails fast instead of returning stale views.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        initView();
        addListener();
    }

    public abstract void addListener();
}
