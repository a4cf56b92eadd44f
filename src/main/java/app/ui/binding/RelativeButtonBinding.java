/*
 * Keeps a button and a text label together with their RelativeLayout, which getRoot returns; it
 * has the same shape as ButtonLabelBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeButtonBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final TextView label;
    public final RelativeLayout root;

    /**
     * Stores the references only, and no view is looked up here.
     */
    public RelativeButtonBinding(RelativeLayout relativeLayout, Button btn, TextView label) {
        this.root = relativeLayout;
        this.actionButton = btn;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
