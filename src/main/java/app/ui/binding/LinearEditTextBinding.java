/*
 * Keeps the views of one screen: a LinearLayout root, a submit button, an input field and two
 * nested bindings. inflate builds the whole set from the layout, and the constructor only stores
 * the parts it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

public final class LinearEditTextBinding implements ViewBinding {

    public final Button submitButton;

    public final EditText inputEdit;

    public final LinearLayout rootView;

    /**
     * Built by FilterHeaderBinding.bindBack over the app_bar child.
     */
    public final FilterHeaderBinding includedHeader;

    /**
     * Built by PremiumItemBinding.bind over the progress_sync child.
     */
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

    /** The account-sync screen (layout activity_sync_account). */
    public static LinearEditTextBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root therefore gets no layout
        // parameters from a container, and the caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_sync_account, null, false);
        // id always holds the id being searched, so the exception below names the first missing
        // view. For example, if btn_submit is absent, the message carries its resource name, and
        // edt_phone_number and progress_sync are never looked up.
        int id = R.id.app_bar;
        View header = ViewBindings.findChildViewById(root, id);
        if (header != null) {
            id = R.id.btn_submit;
            Button submit = ViewBindings.findChildViewById(root, id);
            if (submit != null) {
                id = R.id.edt_phone_number;
                EditText input = ViewBindings.findChildViewById(root, id);
                if (input != null) {
                    id = R.id.progress_sync;
                    View panel = ViewBindings.findChildViewById(root, id);
                    if (panel != null) {
                        // The root is cast to LinearLayout only once all four children have been
                        // found.
                        return new LinearEditTextBinding((LinearLayout) root, FilterHeaderBinding.bindBack(header), submit, input, PremiumItemBinding.bind(panel));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
