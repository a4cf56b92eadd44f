/*
 * Stores a ConstraintLayout root with one button and two text views as final public fields, and
 * returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonTextBinding implements ViewBinding {

    public final Button button;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout rootView;

    /**
     * titleText comes before subtitleText. Both are TextViews, so a call with the two swapped
     * still compiles and silently crosses the fields.
     */
    public ConstraintButtonTextBinding(ConstraintLayout rootView, Button button, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
