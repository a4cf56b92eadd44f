package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Groups a LinearLayout page from a nested TitleBarBinding and a WebView, both supplied by the
 * caller. getRoot returns the outer layout, and title views are reached through titleBar.
 */
public final class WebPageBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final WebView webView;

    public WebPageBinding(@NonNull LinearLayout rootView,
                          @NonNull TitleBarBinding titleBar,
                          @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
