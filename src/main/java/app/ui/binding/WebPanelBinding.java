/*
 * Keeps a ConstraintLayout that holds a nested title bar binding and a WebView, and getRoot
 * returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebPanelBinding implements androidx.viewbinding.ViewBinding {
    public final TitleBarBinding titleBar;
    public final ConstraintLayout rootView;
    public final WebView webView;

    /**
     * The title bar binding is held whole, so its own views stay reachable through titleBar.
     */
    public WebPanelBinding(ConstraintLayout constraintLayout, TitleBarBinding titleBarBinding, WebView webView) {
        this.rootView = constraintLayout;
        this.titleBar = titleBarBinding;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
