/*
 * Binds the item_general_title layout: a LinearLayout root and one title TextView. inflate always
 * ends in bind, which looks the title up by ID beneath the root and throws naming it if absent, so
 * a returned binding never has a null field; the constructor is private, so bind is the only way
 * in.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/item_general_title.xml. */
public final class ItemGeneralTitleBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvItemTitle;

    private ItemGeneralTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGeneralTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGeneralTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root while still letting parent size it; a true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_general_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemGeneralTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            // On a miss, control jumps past the return to the resource-name lookup and exception
            // below.
            if (tvItemTitle == null) break missingId;
            return new ItemGeneralTitleBinding((LinearLayout) rootView, tvItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
