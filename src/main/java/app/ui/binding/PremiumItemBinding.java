/*
 * Wraps a premium-item root whose concrete type depends on how the binding was made: inflate
 * builds one backed by a ConstraintLayout with type 1, while bind wraps an existing view as a
 * LinearLayout with type 2. getRoot and getConstraintRoot switch on that type to cast rootView
 * back to the right class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnevio.cashtree.R;

public final class PremiumItemBinding implements androidx.viewbinding.ViewBinding {
    // Selects the root type: a ConstraintLayout for 0 and 1, otherwise a LinearLayout.
    public final int layoutType;

    @NonNull
    public final ViewGroup rootView;

    public PremiumItemBinding(@NonNull ViewGroup rootView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Types 0 and 1 go through getConstraintRoot; a binding from bind has type 2 and takes the
        // LinearLayout cast instead.
        switch (layoutType) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Casts rootView to ConstraintLayout in every branch, so it should be called only on bindings
     * of type 0 or 1; on a LinearLayout root it throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout getConstraintRoot() {
        int type = layoutType;
        ViewGroup root = this.rootView;
        switch (type) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    @NonNull
    public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_premium_undefined, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // Type 1 matches the ConstraintLayout cast here, so getRoot takes its constraint branch.
        return new PremiumItemBinding((ConstraintLayout) root, 1);
    }

    @NonNull
    public static PremiumItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Type 2 falls to getRoot's default branch, which returns this view as a LinearLayout; the
        // cast here throws if rootView is not one.
        return new PremiumItemBinding((LinearLayout) rootView, 2);
    }
}
