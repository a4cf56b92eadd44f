/*
 * Holds a ConstraintLayout root, a nested TitleBarBinding for its header and a WebView. getRoot
 * returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintWebViewBinding implements ViewBinding {
    public final TitleBarBinding includedHeader;
    public final ConstraintLayout rootView;
    public final WebView webView;

    public ConstraintWebViewBinding(ConstraintLayout rootView, TitleBarBinding includedHeader, WebView webView) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
