/*
 * Pairs a nested title bar binding with a WebView inside a ConstraintLayout, and getRoot returns
 * that ConstraintLayout rather than the title bar's root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebContentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TitleBarBinding contentBinding;
    public final WebView webView;

    /**
     * Stores the three references as given, and none of them is checked.
     */
    public WebContentBinding(ConstraintLayout constraintLayout, TitleBarBinding titleBarBinding, WebView webView) {
        this.rootView = constraintLayout;
        this.contentBinding = titleBarBinding;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
