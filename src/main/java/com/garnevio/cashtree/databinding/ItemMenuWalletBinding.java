/*
 * Binds the item_menu_wallet layout: a LinearLayout root holding an ImageView and its label
 * TextView. Both inflate overloads route through bind, which finds the two children by ID beneath
 * the root and either builds the binding or throws naming the first one missing; the private
 * constructor makes bind the only way to create one.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/item_menu_wallet.xml. */
public final class ItemMenuWalletBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView metaButton;
    @NonNull public final TextView metaButtonLabel;

    private ItemMenuWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView metaButton, @NonNull TextView metaButtonLabel) {
        this.rootView = rootView;
        this.metaButton = metaButton;
        this.metaButtonLabel = metaButtonLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's root, not parent, comes back for bind.
        View root = inflater.inflate(R.layout.item_menu_wallet, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemMenuWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // meta_button is checked first, so if both children are missing the error names
            // meta_button.
            id = R.id.meta_button;
            ImageView metaButton = ViewBindings.findChildViewById(rootView, id);
            if (metaButton == null) break missingId;
            id = R.id.meta_button_label;
            TextView metaButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (metaButtonLabel == null) break missingId;
            // rootView must be a LinearLayout, or the cast throws.
            return new ItemMenuWalletBinding((LinearLayout) rootView, metaButton, metaButtonLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
