/*
 * Holds a LinearLayout root, a nested TitleBarBinding for an included layout and a RecyclerView.
 * The constructor stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {

    public final TitleBarBinding includedLayout;

    public final RecyclerView recyclerView;

    public final LinearLayout rootView;

    public LinearRecyclerBinding(LinearLayout rootView, TitleBarBinding includedLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
