/*
 * Wraps the item_empty_wallet layout, whose only referenced view is its LinearLayout root; no
 * child is looked up, so binding can fail only on the root's type.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/item_empty_wallet.xml. */
public final class ItemEmptyWalletBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    private ItemEmptyWalletBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root, not parent, is returned; addView then attaches it when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_empty_wallet, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemEmptyWalletBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when rootView is not a LinearLayout.
        return new ItemEmptyWalletBinding((LinearLayout) rootView);
    }
}
