/*
 * Holds a ConstraintLayout root with a positive button, a negative button and a divider view.
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoButtonBinding implements ViewBinding {

    public final Button negativeButton;

    public final Button positiveButton;

    public final ConstraintLayout rootView;

    public final View divider;

    /**
     * positiveButton precedes negativeButton. Both are Buttons, so swapping them at a call site
     * compiles and reverses the two actions.
     */
    public ConstraintTwoButtonBinding(ConstraintLayout rootView, Button positiveButton, Button negativeButton, View divider) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.divider = divider;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
