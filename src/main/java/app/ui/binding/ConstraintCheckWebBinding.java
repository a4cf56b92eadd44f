/*
 * Stores a ConstraintLayout root, a nested TitleBarBinding for its header, a button, a title, a
 * check box and a WebView. getRoot returns the outer root, not the header's root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintCheckWebBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button button;

    public final TitleBarBinding includedHeader;

    public final TextView titleText;

    public final CheckBox checkBox;

    public final WebView webView;

    /**
     * After the root, the arguments come as header, button, title, check box and web view. This
     * order differs from the field declarations, so check it when adding a parameter.
     */
    public ConstraintCheckWebBinding(ConstraintLayout rootView, TitleBarBinding includedHeader, Button button, TextView titleText, CheckBox checkBox, WebView webView) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.button = button;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.webView = webView;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
