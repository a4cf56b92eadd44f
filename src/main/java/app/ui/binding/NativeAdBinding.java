/*
 * Holds the views of several ad item layouts in one class. Each constructor stamps a variant
 * number recording which layout its loosely typed View fields came from. inflate builds variant 0
 * from a freshly inflated layout, and bind builds variant 3 over an existing RelativeLayout. Both
 * walk child ids in a fixed order and throw NullPointerException naming the first id not found.
 * getRoot and getRelativeRoot read variant to decide which field to cast back as the root, so a
 * field's meaning depends on the constructor used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdView;
import com.garnevio.cashtree.R;

public final class NativeAdBinding implements ViewBinding {
    /**
     * Fixed per constructor and never changed. Variant 0 keeps the root in linearRoot, 2 in
     * cardRoot, and 1 and 3 in buttonView.
     */
    public final int variant;
    /**
     * Its contents vary by variant. It is the root LinearLayout in variant 0, the second ImageView
     * in variant 2, a LinearLayout in variant 1 and the ll_progress layout in variant 3.
     */
    public final View linearRoot;
    public final View cardRoot;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final View buttonView;

    public final View adLayout;

    public final View mediaView;

    public final View nativeAdView;

    public final View imageView;
    public final View containerView;
    /**
     * Not final, and assigned only by the variant-3 constructor. Objects from the other three
     * constructors keep it null.
     */
    public View progressView;

    /**
     * Variant 2: getRoot returns the CardView kept in cardRoot. The three images and six texts
     * fill the generic slots in argument order, so a TextView ends up in buttonView, adLayout,
     * mediaView and nativeAdView, and readers must cast accordingly.
     */
    public NativeAdBinding(CardView cardView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
        this.variant = 2;
        this.cardRoot = cardView;
        this.imageView = firstImage;
        this.linearRoot = secondImage;
        this.containerView = thirdImage;
        this.primaryText = firstText;
        this.secondaryText = secondText;
        this.buttonView = thirdText;
        this.adLayout = fourthText;
        this.mediaView = fifthText;
        this.nativeAdView = sixthText;
    }

    /**
     * Variant 0, used by inflate. linearRoot holds the root that getRoot returns. inflate passes
     * that same root again as container, so linearRoot and containerView are one view.
     */
    public NativeAdBinding(LinearLayout rootLayout, CardView cardView, TextView descriptionText, TextView installText, RelativeLayout priceLayout, RelativeLayout adContainer, MediaView adMedia, NativeAdView adView, ImageView adImage, LinearLayout container) {
        this.variant = 0;
        this.linearRoot = rootLayout;
        this.cardRoot = cardView;
        this.primaryText = descriptionText;
        this.secondaryText = installText;
        this.buttonView = priceLayout;
        this.adLayout = adContainer;
        this.mediaView = adMedia;
        this.nativeAdView = adView;
        this.imageView = adImage;
        this.containerView = container;
    }

    /**
     * Variant 1: the first RelativeLayout goes to buttonView, which getRelativeRoot casts back and
     * getRoot returns. The FrameLayout lands in mediaView and the ProgressBar in nativeAdView.
     */
    public NativeAdBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, FrameLayout frameLayout, ProgressBar progressBar, TextView firstText, TextView secondText, RelativeLayout secondRelativeLayout, LinearLayout fourthLinearLayout) {
        this.variant = 1;
        this.buttonView = relativeLayout;
        this.linearRoot = linearLayout;
        this.containerView = secondLinearLayout;
        this.cardRoot = thirdLinearLayout;
        this.mediaView = frameLayout;
        this.nativeAdView = progressBar;
        this.primaryText = firstText;
        this.secondaryText = secondText;
        this.adLayout = secondRelativeLayout;
        this.imageView = fourthLinearLayout;
    }

    /**
     * Looks up nine children under view and builds variant 3. i always holds the id being
     * searched, so if, say, tv_desc is missing, the exception names tv_desc and no later id is
     * checked. The cast of view to RelativeLayout happens once btn_visit is found, so a root of
     * another type ends in ClassCastException. The btn_visit view is kept as a plain View, and
     * tv_title goes to progressView.
     */
    public static NativeAdBinding bind(View view) {
        int i = R.id.btn_visit;
        View childViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_visit);
        if (childViewById != null) {
            RelativeLayout rootLayout = (RelativeLayout) view;
            i = R.id.iv_icon;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (imageView != null) {
                i = R.id.iv_progress;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_progress);
                if (imageView2 != null) {
                    i = R.id.iv_share;
                    ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_share);
                    if (imageView3 != null) {
                        i = R.id.ll_progress;
                        LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_progress);
                        if (linearLayout2 != null) {
                            i = R.id.sv_desc;
                            ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sv_desc);
                            if (scrollView != null) {
                                i = R.id.tv_desc;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_desc);
                                if (textView != null) {
                                    i = R.id.tv_progress_label;
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_progress_label);
                                    if (textView2 != null) {
                                        i = R.id.tv_title;
                                        View childViewById3 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (childViewById3 != null) {
                                            return new NativeAdBinding(rootLayout, childViewById, rootLayout, imageView, imageView2, imageView3, linearLayout2, scrollView, textView, textView2, childViewById3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates item_ads_app_next against viewGroup without attaching. The parent only supplies
     * layout parameters, and the caller must add getRoot() to a container. Nine children are
     * required in order, with i tracking the current id for the message. progressBar must exist
     * but is not stored anywhere.
     */
    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.item_ads_app_next, viewGroup, false);
        int i = R.id.cardViewAds;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cardViewAds);
        if (cardView != null) {
            i = R.id.descriptionAds;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.descriptionAds);
            if (textView != null) {
                i = R.id.install;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.install);
                if (textView2 != null) {
                    i = R.id.layout_price;
                    RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_price);
                    if (relativeLayout != null) {
                        i = R.id.na_ad;
                        RelativeLayout relativeLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.na_ad);
                        if (relativeLayout2 != null) {
                            i = R.id.na_media;
                            MediaView mediaView = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.na_media);
                            if (mediaView != null) {
                                i = R.id.na_view;
                                NativeAdView nativeAdView = (NativeAdView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.na_view);
                                if (nativeAdView != null) {
                                    i = R.id.native_ad_media;
                                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.native_ad_media);
                                    if (imageView != null) {
                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                        i = R.id.progressBar;
                                        if (((ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.progressBar)) != null) {
                                            // The root LinearLayout is passed twice, as the root
                                            // and as the container argument.
                                            return new NativeAdBinding(rootLayout, cardView, textView, textView2, relativeLayout, relativeLayout2, mediaView, nativeAdView, imageView, rootLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the root by variant: 0 casts linearRoot, 2 casts cardRoot, and 1, 3 or any other
     * value go through getRelativeRoot. For example, an object from bind (variant 3) returns the
     * RelativeLayout that was passed to bind.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.linearRoot;
            case 1:
                return getRelativeRoot();
            case 2:
                return (CardView) this.cardRoot;
            default:
                return getRelativeRoot();
        }
    }

    /**
     * Both branches cast buttonView, whatever the variant. For variant 0 that yields the
     * layout_price layout rather than the root. For variant 2, where buttonView holds a TextView,
     * the cast throws ClassCastException.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (this.variant) {
            case 1:
                return (RelativeLayout) this.buttonView;
            default:
                return (RelativeLayout) this.buttonView;
        }
    }

    /**
     * Variant 3, used by bind, and the only constructor that sets progressView. bind passes its
     * root RelativeLayout as both relativeLayout and secondRelativeLayout, so buttonView and
     * adLayout hold the same view, and the btn_visit view lands in containerView.
     */
    public NativeAdBinding(RelativeLayout relativeLayout, View view, RelativeLayout secondRelativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, ScrollView scrollView, TextView textView, TextView textView2, View progressView) {
        this.variant = 3;
        this.buttonView = relativeLayout;
        this.containerView = view;
        this.adLayout = secondRelativeLayout;
        this.imageView = imageView;
        this.cardRoot = imageView2;
        this.mediaView = imageView3;
        this.linearRoot = linearLayout;
        this.nativeAdView = scrollView;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.progressView = progressView;
    }
}
