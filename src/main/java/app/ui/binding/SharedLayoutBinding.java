/*
 * Binds views for several unrelated layouts through one class. Each static factory finds the
 * required children of a given or freshly inflated view. It throws NullPointerException naming the
 * first missing id, then passes the views with a variant number to one of four constructors,
 * chosen by overload resolution on the argument types. The variant decides how getRoot casts and
 * returns the root, delegating to getLinearRoot or getShimmerRoot for some values. The fields are
 * loosely typed, so what sits in rootGroup, secondaryView, tertiaryView or extraView differs per
 * factory.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garnevio.cashtree.R;

public final class SharedLayoutBinding implements ViewBinding {
    /**
     * The factories here set 0 (bind), 2 (inflate), 4 (bindPhoto), 5 (bindUnfinished) and 7
     * (bindTransactions). getRoot also handles 1, 3 and 6 for objects built directly through a
     * constructor.
     */
    public final int variant;
    /**
     * Usually the root. For variant 7, though, it holds the inner ctl_transaction_detail layout,
     * and the root sits in secondaryView.
     */
    public final ViewGroup rootGroup;
    public final View secondaryView;
    public final View tertiaryView;
    /**
     * Typed Object so that bindPhoto can keep a nested FilterHeaderBinding here. The other
     * factories store a view.
     */
    public final Object extraView;

    /**
     * Chosen by inflate, since its second argument is a RecyclerView. rootGroup gets the
     * LinearLayout root, secondaryView the list, tertiaryView the menu title and extraView the
     * see-all text.
     */
    public SharedLayoutBinding(ViewGroup rootGroup, ViewGroup secondaryGroup, TextView firstText, TextView secondText, int i) {
        this.variant = i;
        this.rootGroup = rootGroup;
        this.secondaryView = secondaryGroup;
        this.tertiaryView = firstText;
        this.extraView = secondText;
    }

    /**
     * Requires iv_loader, pBar and tv_dialog under view, checked in that order. The root is cast
     * to LinearLayout only after all three are found. Because pBar is passed as the ProgressBar
     * argument, the call resolves to the LinearLayout/ProgressBar constructor with variant 0.
     */
    public static SharedLayoutBinding bind(View view) {
        int i = R.id.iv_loader;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_loader);
        if (imageView != null) {
            i = R.id.pBar;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pBar);
            if (circularProgressIndicator != null) {
                i = R.id.tv_dialog;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_dialog);
                if (textView != null) {
                    return new SharedLayoutBinding((LinearLayout) view, imageView, circularProgressIndicator, textView, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Looks up inc_photo_profile first, then tv_photo_picture inside that child rather than under
     * view, and wraps the pair in a FilterHeaderBinding. A missing tv_photo_picture gets its own
     * exception because i still holds inc_photo_profile at that point. iv_notification and
     * tv_title are then searched under view, and the Toolbar root gives variant 4.
     */
    public static SharedLayoutBinding bindPhoto(View view) {
        int i = R.id.inc_photo_profile;
        View childViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inc_photo_profile);
        if (childViewById != null) {
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(childViewById, R.id.tv_photo_picture);
            if (textView != null) {
                FilterHeaderBinding photoBinding = new FilterHeaderBinding((RelativeLayout) childViewById, textView, 7);
                i = R.id.iv_notification;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_notification);
                if (imageView != null) {
                    i = R.id.tv_title;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView2 != null) {
                        return new SharedLayoutBinding((Toolbar) view, photoBinding, imageView, textView2, 4);
                    }
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(childViewById.getResources().getResourceName(R.id.tv_photo_picture)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Casts view to LinearLayout before any lookup. A root of another type therefore fails with
     * ClassCastException even if both children exist.
     */
    public static SharedLayoutBinding bindUnfinished(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.progress_unfinished;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_unfinished);
        if (progressBar != null) {
            i = R.id.rv_unfinished;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_unfinished);
            if (recyclerView != null) {
                // The root is passed twice, so rootGroup and secondaryView are the same
                // LinearLayout. The progress bar goes to extraView and the list to tertiaryView.
                return new SharedLayoutBinding(linearLayout, linearLayout, progressBar, recyclerView, 5);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Builds variant 7 through the four-argument constructor. Its getRoot returns the
     * ShimmerFrameLayout passed in as view, reached by way of getShimmerRoot's default branch
     * reading secondaryView.
     */
    public static SharedLayoutBinding bindTransactions(View view) {
        int i = R.id.ctl_transaction_detail;
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ctl_transaction_detail);
        if (linearLayout != null) {
            i = R.id.cv_transaction_detail;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_transaction_detail);
            if (cardView != null) {
                i = R.id.tv_label_transactions;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_label_transactions);
                if (textView != null) {
                    return new SharedLayoutBinding((ShimmerFrameLayout) view, linearLayout, cardView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates item_menu_top_up_shop with viewGroup used only for layout parameters, not attached.
     * It then requires rv_top_up_menu, tv_menu_top_up and tv_see_all, giving variant 2.
     */
    public static SharedLayoutBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.item_menu_top_up_shop, viewGroup, false);
        int i = R.id.rv_top_up_menu;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rv_top_up_menu);
        if (recyclerView != null) {
            i = R.id.tv_menu_top_up;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_menu_top_up);
            if (textView != null) {
                i = R.id.tv_see_all;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_see_all);
                if (textView2 != null) {
                    return new SharedLayoutBinding((LinearLayout) inflate, recyclerView, textView, textView2, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Variants 0, 2 and 5 go to getLinearRoot. Variants 1, 3 and 4 cast rootGroup directly to
     * ConstraintLayout, CardView or Toolbar. Variant 6, 7 or any other value goes to
     * getShimmerRoot. For example, bindPhoto's variant 4 returns the Toolbar, and
     * bindTransactions' variant 7 returns the shimmer root.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getLinearRoot();
            case 1:
                return (ConstraintLayout) this.rootGroup;
            case 2:
                return getLinearRoot();
            case 3:
                return (CardView) this.rootGroup;
            case 4:
                return (Toolbar) this.rootGroup;
            case 5:
                return getLinearRoot();
            case 6:
                return getShimmerRoot();
            default:
                return getShimmerRoot();
        }
    }

    /**
     * Every branch casts rootGroup, so the variant never changes the result. On variant 4 the
     * Toolbar fails the cast with ClassCastException. On variant 7 it returns the inner
     * ctl_transaction_detail layout rather than the root.
     */
    public final LinearLayout getLinearRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootGroup;
            case 2:
                return (LinearLayout) this.rootGroup;
            default:
                return (LinearLayout) this.rootGroup;
        }
    }

    /**
     * Variant 6 reads rootGroup, and every other variant reads secondaryView. secondaryView holds
     * a ShimmerFrameLayout only for variant 7, so variant 0, whose secondaryView is an ImageView,
     * would fail the cast.
     */
    public final ShimmerFrameLayout getShimmerRoot() {
        switch (this.variant) {
            case 6:
                return (ShimmerFrameLayout) this.rootGroup;
            default:
                return (ShimmerFrameLayout) this.secondaryView;
        }
    }

    /**
     * Chosen by bindPhoto, whose second argument is a binding rather than a view. The Toolbar root
     * goes to rootGroup, the nested binding to extraView, the notification image to secondaryView
     * and the title to tertiaryView.
     */
    public SharedLayoutBinding(ViewGroup viewGroup, Object obj, ImageView imageView, TextView textView, int i) {
        this.variant = i;
        this.rootGroup = viewGroup;
        this.extraView = obj;
        this.secondaryView = imageView;
        this.tertiaryView = textView;
    }

    /**
     * Chosen by bind and bindUnfinished, because their third argument is a progress bar. That bar
     * always lands in extraView.
     */
    public SharedLayoutBinding(LinearLayout linearLayout, View view, ProgressBar progressBar, View secondView, int i) {
        this.variant = i;
        this.rootGroup = linearLayout;
        this.secondaryView = view;
        this.extraView = progressBar;
        this.tertiaryView = secondView;
    }

    /**
     * Always variant 7, with the roles swapped: the ShimmerFrameLayout root goes to secondaryView
     * and the inner LinearLayout to rootGroup. This is why getShimmerRoot reads secondaryView by
     * default.
     */
    public SharedLayoutBinding(ShimmerFrameLayout shimmerLayout, LinearLayout linearLayout, CardView cardView, TextView textView) {
        this.variant = 7;
        this.secondaryView = shimmerLayout;
        this.rootGroup = linearLayout;
        this.extraView = cardView;
        this.tertiaryView = textView;
    }
}
