/*
 * Binds item_view_line, a layout whose children are not referenced. inflate builds the tree and
 * bind only wraps the root, so getRoot is the one way to reach the view.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/item_view_line.xml. */
public final class ItemViewLineBinding implements ViewBinding {
    @NonNull private final View rootView;

    private ItemViewLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added below only when attachToParent is true; a null parent at
        // that point throws.
        View root = inflater.inflate(R.layout.item_view_line, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemViewLineBinding bind(@NonNull View rootView) {
        // No child lookups happen, so bind cannot fail on a missing id, and a root of any View
        // type is accepted.
        return new ItemViewLineBinding((View) rootView);
    }
}
