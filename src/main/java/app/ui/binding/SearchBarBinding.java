/*
 * One binding type is reused for a search toolbar and an empty-wallet card, with viewType choosing
 * how getRoot casts the shared root. bindSearch wraps an existing Toolbar as viewType 6, and
 * inflateEmptyWallet inflates a CardView as viewType 2. Both throw NullPointerException naming the
 * missing child id. Because toolbar is typed Object, callers must cast it before use.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnevio.cashtree.R;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    public final ViewGroup rootGroup;
    public final View searchField;
    public final Object toolbar;
    // Layout variant this binding was built for; decides the root's type
    public final int viewType;

    /**
     * view3 lands in the Object field toolbar, so that field may hold any kind of view.
     */
    public SearchBarBinding(ViewGroup rootGroup, View view2, Object view3, int viewType) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.searchField = view2;
        this.toolbar = view3;
    }

    /**
     * view itself must be the Toolbar; it is stored both as the root and as toolbar, while
     * et_search goes into searchField.
     */
    public static SearchBarBinding bindSearch(View view) {
        EditText r = (EditText) ViewBindings.findChildViewById(view, R.id.et_search);
        if (r == null) {
            String resourceName = view.getResources().getResourceName(R.id.et_search);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Toolbar toolbar = (Toolbar) view;
        return new SearchBarBinding(toolbar, r, (View) toolbar, 6);
    }

    public static SearchBarBinding inflateEmptyWallet(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_empty_transaction_wallet, viewGroup, false);
        CardView cardView = (CardView) inflate;
        View r = ViewBindings.findChildViewById(inflate, R.id.title_empty);
        // The card is stored as both the root and searchField, and the title_empty text is stored
        // as toolbar.
        if (r != null) {
            return new SearchBarBinding((ViewGroup) cardView, (View) cardView, (View) (TextView) r, 2);
        }
        String resourceName = inflate.getResources().getResourceName(R.id.title_empty);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final View getRoot() {
        // viewType 1 gives ConstraintLayout, 2 CardView and 5 RelativeLayout; 0, 3 and 4 break out
        // to getConstraintRoot, and any other value, including bindSearch's 6, is cast to Toolbar.
        int i = this.viewType;
        ViewGroup viewGroup = this.rootGroup;
        switch (i) {
            case 0:
                break;
            case 1:
                return (ConstraintLayout) viewGroup;
            case 2:
                return (CardView) viewGroup;
            case 3:
                break;
            case 4:
                break;
            case 5:
                return (RelativeLayout) viewGroup;
            default:
                return (Toolbar) viewGroup;
        }
        return getConstraintRoot();
    }

    /**
     * Every branch casts the root to ConstraintLayout, so this throws ClassCastException unless
     * the root is one.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.viewType) {
            case 0:
            case 1:
            case 3:
                return (ConstraintLayout) this.rootGroup;
            case 2:
            default:
                return (ConstraintLayout) this.rootGroup;
        }
    }
}
