/*
 * Wraps a ConstraintLayout root and a single label view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootLayout;

    public final TextView label;

    /**
     * The third argument is stored as variant, but getRoot's switch has only a default branch.
     * Every value therefore returns rootLayout.
     */
    public ConstraintTextBinding(ConstraintLayout rootLayout, TextView label, int i) {
        this.variant = i;
        this.rootLayout = rootLayout;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            default:
                return this.rootLayout;
        }
    }
}
