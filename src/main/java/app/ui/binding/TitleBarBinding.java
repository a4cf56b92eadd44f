/*
 * Binds an already-inflated LinearLayout holding an icon and a text, from two layouts that use
 * different child IDs. bindLabel and bindTitleBar inflate nothing: they take the view, look up two
 * children and tag the result with viewType 4 or 2. getRoot and getLayout both return that
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevio.cashtree.R;

public final class TitleBarBinding implements androidx.viewbinding.ViewBinding {
    public final int viewType;
    public final ImageView ivBack;
    public final LinearLayout root;
    public final TextView tvTitle;

    public TitleBarBinding(LinearLayout root, ImageView ivBack, TextView tvTitle, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    /**
     * iv_icon goes into ivBack and tv_label into tvTitle, so code reading those fields checks for
     * viewType 4 to know which IDs they came from. An absent iv_icon is reported before tv_label
     * is looked up.
     */
    public static TitleBarBinding bindLabel(View view) {
        ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (ivIcon != null) {
            TextView tvLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_label);
            if (tvLabel != null) {
                return new TitleBarBinding((LinearLayout) view, ivIcon, tvLabel, 4);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_label)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_icon)));
    }

    /**
     * An absent iv_back is reported before tv_title is looked up. A view that is not a
     * LinearLayout throws ClassCastException only after both children are found.
     */
    public static TitleBarBinding bindTitleBar(View view) {
        ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
            if (tvTitle != null) {
                return new TitleBarBinding((LinearLayout) view, ivBack, tvTitle, 2);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
    }

    public LinearLayout getLayout() {
        return this.root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
