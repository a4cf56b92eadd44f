/*
 * Pairs a button and a text label with the RelativeLayout that holds them, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ButtonLabelBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final TextView label;
    public final RelativeLayout root;

    /**
     * Only stores the references, so the caller must have found every view beforehand.
     */
    public ButtonLabelBinding(RelativeLayout rl, Button btn, TextView label) {
        this.root = rl;
        this.actionButton = btn;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
