/*
 * Holds a LinearLayout root, a nested FilterHeaderBinding header, a SwitchCompat and a clear-cache
 * text view. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearSwitchBinding implements ViewBinding {

    public final TextView clearCacheText;

    public final LinearLayout rootView;

    public final SwitchCompat toggleSwitch;

    public final FilterHeaderBinding includedHeader;

    /**
     * The arguments come in the order root, header, switch, text. Each has a distinct type, so a
     * misordered call does not compile.
     */
    public LinearSwitchBinding(LinearLayout rootView, FilterHeaderBinding includedHeader, SwitchCompat toggleSwitch, TextView clearCacheText) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.toggleSwitch = toggleSwitch;
        this.clearCacheText = clearCacheText;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
