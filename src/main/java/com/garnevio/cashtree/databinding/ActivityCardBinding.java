/*
 * Binds the views of the card screen to typed fields, either by inflating layout activity_card or
 * by looking each view up in a root that already exists. inflate hands the new root to bind, and
 * bind finds every required view by id and throws as soon as one is absent, so a binding either
 * has all its fields or is never made. The title bar is held as its own nested binding.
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
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/activity_card.xml. */
public final class ActivityCardBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TitleBarBinding appBar;
    @NonNull public final ImageView ivBalanceVisible;
    @NonNull public final ImageView ivCopyCardNumber;
    @NonNull public final ImageView ivCopyCvv;
    @NonNull public final ImageView ivMore;
    @NonNull public final TextView tvCardNumber;
    @NonNull public final TextView tvCvv;
    @NonNull public final TextView tvExpireDate;
    @NonNull public final TextView tvFilter;
    @NonNull public final TextView tvIdrValue;
    @NonNull public final TextView tvShowCardDetail;

    public ActivityCardBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding appBar, @NonNull ImageView ivBalanceVisible, @NonNull ImageView ivCopyCardNumber, @NonNull ImageView ivCopyCvv, @NonNull ImageView ivMore, @NonNull TextView tvCardNumber, @NonNull TextView tvCvv, @NonNull TextView tvExpireDate, @NonNull TextView tvFilter, @NonNull TextView tvIdrValue, @NonNull TextView tvShowCardDetail) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivBalanceVisible = ivBalanceVisible;
        this.ivCopyCardNumber = ivCopyCardNumber;
        this.ivCopyCvv = ivCopyCvv;
        this.ivMore = ivMore;
        this.tvCardNumber = tvCardNumber;
        this.tvCvv = tvCvv;
        this.tvExpireDate = tvExpireDate;
        this.tvFilter = tvFilter;
        this.tvIdrValue = tvIdrValue;
        this.tvShowCardDetail = tvShowCardDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout_ attributes of the root are not turned into layout
     * params.
     */
    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is done
        // below instead, and bind always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_card, parent, false);
        // With attachToParent true, a null parent throws here, so that case needs a real parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityCardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it holds the id of the first view not found.
        int id;
        // Each failed lookup breaks out of this block to the error path; only full success returns
        // from inside it.
        missingId: {
            id = R.id.app_bar;
            View appBarView = ViewBindings.findChildViewById(rootView, id);
            if (appBarView == null) break missingId;
            // The app bar view is wrapped in a TitleBarBinding rather than stored as a plain View.
            TitleBarBinding appBar = TitleBarBinding.bindTitleBar(appBarView);
            id = R.id.iv_balance_visible;
            // findChildViewById searches the root's descendants; lookups run in field order and
            // stop at the first gap, so with both iv_copy_cvv and tv_cvv missing, only iv_copy_cvv
            // is reported.
            ImageView ivBalanceVisible = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceVisible == null) break missingId;
            id = R.id.iv_copy_card_number;
            ImageView ivCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyCardNumber == null) break missingId;
            id = R.id.iv_copy_cvv;
            ImageView ivCopyCvv = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyCvv == null) break missingId;
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) break missingId;
            id = R.id.tv_card_number;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) break missingId;
            id = R.id.tv_cvv;
            TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv == null) break missingId;
            id = R.id.tv_expire_date;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) break missingId;
            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) break missingId;
            id = R.id.tv_idr_value;
            TextView tvIdrValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIdrValue == null) break missingId;
            id = R.id.tv_show_card_detail;
            TextView tvShowCardDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvShowCardDetail == null) break missingId;
            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException here even when every child was found.
            return new ActivityCardBinding((LinearLayout) rootView, appBar, ivBalanceVisible, ivCopyCardNumber, ivCopyCvv, ivMore, tvCardNumber, tvCvv, tvExpireDate, tvFilter, tvIdrValue, tvShowCardDetail);
        }
        // Turns the numeric id into its resource name, of the form package:id/tv_filter, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
