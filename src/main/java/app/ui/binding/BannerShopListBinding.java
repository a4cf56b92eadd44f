/*
 * Inflates the banner shop list item layout and wraps its ConstraintLayout root and its single
 * RecyclerView. inflate throws a NullPointerException naming the resource when the RecyclerView is
 * absent, and always tags the binding with viewType 0; the public constructor lets callers choose
 * any viewType.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.R;

public final class BannerShopListBinding implements androidx.viewbinding.ViewBinding {

    public final int viewType;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public BannerShopListBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RecyclerView recyclerView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerShopListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies LayoutParams for the root; the caller
        // adds the returned view to a parent itself.
        View root = inflater.inflate(R.layout.item_banner_shop_list, parent, false);
        int id;
        // A failed lookup stores its ID and breaks out of this block, while success returns from
        // inside it, so the code after the block runs only when a view was absent. The label and
        // the later String share the name missingId without clashing, because Java keeps labels
        // and variables in separate namespaces.
        missingId:
        {
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rv_banner_shop_list);
            if (recyclerView == null) {
                id = R.id.rv_banner_shop_list;
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException here instead of the NullPointerException below.
            return new BannerShopListBinding((ConstraintLayout) root, recyclerView, 0);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
