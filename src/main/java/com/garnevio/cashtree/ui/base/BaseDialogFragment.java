package com.garnevio.cashtree.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import listener.ItemClickListener;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.ui.auth.login.LoginActivity;

import app.progress.LoadingDialog;

import extensions.FragmentExtensions;

import kotlin.jvm.internal.Intrinsics;

import listeners.DialogKeyListener;

/**
 * Base for binding-backed dialogs; the binding exists only between onCreateView and onDestroyView.
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    protected LayoutInflater cloneLayoutInflater;
    private VB binding;
    private LoadingDialog dialogProgress;
    private ItemClickListener onActionClicked;

    /** Entry point used by the dialog's key listener. */
    public static boolean dispatchKey(BaseDialogFragment fragment, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return onViewCreated$lambda$0(fragment, dialogInterface, keyCode, keyEvent);
    }

    /**
     * Returns false even after dismissing, so the back event is never reported as consumed.
     */
    private static final boolean onViewCreated$lambda$0(BaseDialogFragment baseDialogFragment, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        // 4 is the back key
        if (keyCode != 4) {
            return false;
        }
        baseDialogFragment.dismiss();
        return false;
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public final VB getBinding() {
        return this.binding;
    }

    /**
     * Throws if read before onCreateView has assigned the cloned inflater.
     */
    public final LayoutInflater getCloneLayoutInflater() {
        LayoutInflater layoutInflater = this.cloneLayoutInflater;
        if (layoutInflater != null) {
            return layoutInflater;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cloneLayoutInflater");
        throw null;
    }

    @Override
    public int getTheme() {
        return R.style.Dialog_Width_90;
    }

    public abstract VB getUiBinding();

    /**
     * DataNotVerified and ExpiredSession are ignored here without any message.
     */
    public void handleFailure(Failure failure) {
        if (!(failure instanceof Failure.DataNotVerified) && !(failure instanceof Failure.ExpiredSession)) {
            if (failure instanceof Failure.TooManyRequestApi) {
                String string = getString(R.string.label_too_many_request);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                FragmentExtensions.showMessage(this, string);
            } else if (failure instanceof Failure.FailureGetExpiredSession) {
                // Opens login and finishAffinity closes every activity below in this task, so back
                // cannot return to the expired session.
                requireActivity().startActivity(new Intent(requireActivity(), LoginActivity.class));
                requireActivity().finishAffinity();
            } else if (failure instanceof Failure.ServerError) {
                // Shows the server's own message text instead of the generic label.
                FragmentExtensions.showMessage(this, ((Failure.ServerError) failure).getMessage());
            } else {
                String string = getString(R.string.label_server_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                FragmentExtensions.showMessage(this, string);
            }
        }
    }

    public abstract void initView();

    public abstract boolean onBackPressedEnabled();

    public void onActionClicked(ItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(itemClickListener, "adapterItemClickListener");
        this.onActionClicked = itemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Views inflated through the cloned inflater use Base_Theme_Cashtree, not the dialog's
        // Dialog_Width_90 theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(requireActivity, R.style.Base_Theme_Cashtree);
        LayoutInflater cloneInContext = layoutInflater.cloneInContext(contextThemeWrapper);
        Intrinsics.checkNotNullExpressionValue(cloneInContext, "cloneInContext(...)");
        setCloneLayoutInflater(cloneInContext);
        // An existing binding is reused instead of inflating again.
        if (this.binding == null) {
            this.binding = getUiBinding();
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before the dialog content
            // is set.
            dialog.requestWindowFeature(1);
        }
        // Back and outside touches no longer dismiss the dialog; back works only through the key
        // listener added in onViewCreated.
        setCancelable(false);
        VB currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not kept alive.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // initView runs before addListener, so listeners attach to views that are already set up.
        initView();
        addListener();
        // Without this opt-in the non-cancelable dialog ignores the back key.
        if (onBackPressedEnabled()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setOnKeyListener(new DialogKeyListener(this, 1));
            }
        }
    }

    public final void setBinding(VB binding) {
        this.binding = binding;
    }

    public final void setCloneLayoutInflater(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "<set-?>");
        this.cloneLayoutInflater = layoutInflater;
    }

    public abstract void addListener();
}
