/*
 * One binding type serves several layouts, told apart by viewType, which decides how getRoot casts
 * the shared ViewGroup root. Two static factories each inflate a layout for a parent without
 * attaching it and look up the required children by id in a fixed order. On the first child not
 * found they throw NullPointerException naming its id. inflateInstruction builds viewType 2 with a
 * LinearLayout root, and inflatePremiumAd builds viewType 4 with a RelativeLayout root, storing a
 * progress bar in contentWeb.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnevio.cashtree.R;

public final class ExpandableInstructionBinding implements androidx.viewbinding.ViewBinding {
    public final View bannerImage;
    public final View expandLayout;
    public final View contentWeb;
    public final TextView titleText;
    // Layout variant this binding was built for; decides the root's type
    public final int viewType;
    public final ViewGroup root;

    /**
     * Generic constructor for a root of any group type: textView2 and textView3 fill expandLayout
     * and contentWeb, and the caller chooses viewType.
     */
    public ExpandableInstructionBinding(ViewGroup viewGroup, View view, TextView textView, TextView textView2, TextView textView3, int viewType) {
        this.viewType = viewType;
        this.root = viewGroup;
        this.bannerImage = view;
        this.titleText = textView;
        this.expandLayout = textView2;
        this.contentWeb = textView3;
    }

    /**
     * Used by inflateInstruction with viewType 2, so getRoot casts the root back to LinearLayout;
     * the drop-down image sits in bannerImage.
     */
    public ExpandableInstructionBinding(LinearLayout rootView, ImageView dropDown, LinearLayout expand, TextView title, WebView contentWeb) {
        this.viewType = 2;
        this.root = rootView;
        this.bannerImage = dropDown;
        this.expandLayout = expand;
        this.titleText = title;
        this.contentWeb = contentWeb;
    }

    /**
     * Used by inflatePremiumAd with viewType 4; the root and a loader view take the expandLayout
     * and contentWeb slots.
     */
    public ExpandableInstructionBinding(ViewGroup viewGroup, ImageView imageView, View view, View view2, TextView textView, int viewType) {
        this.viewType = viewType;
        this.root = viewGroup;
        this.bannerImage = imageView;
        this.expandLayout = view;
        this.contentWeb = view2;
        this.titleText = textView;
    }

    public ExpandableInstructionBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        this.viewType = 0;
        this.root = linearLayout;
        this.titleText = textView;
        this.bannerImage = imageView;
        this.expandLayout = textView2;
        this.contentWeb = textView3;
    }

    /**
     * Fixes viewType 5, so getRoot returns the CardView; the RelativeLayout goes into contentWeb
     * and textView2 into expandLayout.
     */
    public ExpandableInstructionBinding(CardView cardView, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.viewType = 5;
        this.root = cardView;
        this.bannerImage = imageView;
        this.contentWeb = relativeLayout;
        this.titleText = textView;
        this.expandLayout = textView2;
    }

    public static ExpandableInstructionBinding inflateInstruction(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params, and the caller adds the
        // view later.
        View inflate = layoutInflater.inflate(R.layout.item_exapandable_instruction_parent, viewGroup, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // error below names exactly that view.
        int id = R.id.iv_drop_down;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_drop_down);
        if (imageView != null) {
            id = R.id.lnr_expand;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lnr_expand);
            if (linearLayout != null) {
                id = R.id.textView6;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView6);
                if (textView != null) {
                    id = R.id.wv_content;
                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.wv_content);
                    if (webView != null) {
                        // Reached only when all four children were found; the inflated root is
                        // cast to LinearLayout, so the layout's top element must be one.
                        return new ExpandableInstructionBinding((LinearLayout) inflate, imageView, linearLayout, textView, webView);
                    }
                }
            }
        }
        // Every null lookup falls through to here, and getResourceName turns the stored int id
        // into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ExpandableInstructionBinding inflatePremiumAd(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_premium_ad_appnext_native, viewGroup, false);
        int i = R.id.iv_banner;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_banner);
        if (imageView != null) {
            // The root itself is cast to RelativeLayout and is passed both as the root and as
            // expandLayout.
            RelativeLayout relativeLayout = (RelativeLayout) inflate;
            i = R.id.pb_loader;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_loader);
            if (progressBar != null) {
                i = R.id.tv_error_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_error_message);
                if (textView != null) {
                    // pb_loader fills contentWeb and tv_error_message fills titleText; viewType 4
                    // makes getRoot return the RelativeLayout.
                    return new ExpandableInstructionBinding((ViewGroup) relativeLayout, imageView, (View) relativeLayout, (View) progressBar, (TextView) textView, 4);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every listed case and default cast the root to LinearLayout, so this throws
     * ClassCastException unless the root really is one.
     */
    public final LinearLayout getLinearRoot() {
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
            case 2:
            default:
                return (LinearLayout) viewGroup;
        }
    }

    @Override
    public final View getRoot() {
        // Maps viewType to the root's class: 0 and 2 give LinearLayout, 1 ConstraintLayout, 3 and
        // 5 CardView, 4 RelativeLayout, and any other value CardView. For example,
        // inflatePremiumAd's 4 returns the RelativeLayout.
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
            case 2:
                return getLinearRoot();
            case 1:
                return (ConstraintLayout) viewGroup;
            case 3:
            case 5:
                return getCardRoot();
            case 4:
                return (RelativeLayout) viewGroup;
            default:
                return getCardRoot();
        }
    }

    /**
     * Always casts to CardView, so it only works when the root is a CardView, as with the viewType
     * 5 constructor.
     */
    public final CardView getCardRoot() {
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 3:
            case 5:
            default:
                return (CardView) viewGroup;
        }
    }
}
