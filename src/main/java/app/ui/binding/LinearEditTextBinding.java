package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root. Two included bindings, a header and a panel, are kept whole.
 * The constructor takes them first and last, with the button and edit text in between.
 */
public final class LinearEditTextBinding implements ViewBinding {

    public final Button submitButton;

    public final EditText inputEdit;

    public final LinearLayout rootView;

    public final FilterHeaderBinding includedHeader;

    public final PremiumItemBinding includedPanel;

    public LinearEditTextBinding(LinearLayout rootView, FilterHeaderBinding includedHeader, Button submitButton, EditText inputEdit, PremiumItemBinding includedPanel) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.includedPanel = includedPanel;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
