/*
 * Holds the views of the referral share sheet: the root, a scroll view, two text views for the
 * referral code and link, and nine image views. Everything arrives through the public constructor
 * and is kept in public final fields. Nothing is looked up or checked here, so the caller decides
 * which found view goes into which field.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for layout/bottomsheet_share_link_referral.xml; the sheet looks its views up and passes them in. */
public final class ShareLinkReferralBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView copyReferralCodeView;
    @NonNull
    public final ImageView copyReferralLinkView;
    @NonNull
    public final ImageView emailView;
    @NonNull
    public final ImageView facebookView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView instagramView;
    @NonNull
    public final ImageView messageView;
    @NonNull
    public final ImageView otherView;
    @NonNull
    public final ImageView whatsappView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView referralCodeText;
    @NonNull
    public final TextView referralLinkText;

    /**
     * Arguments follow the field order. Nine parameters share the ImageView type, so swapping two
     * of them still compiles and binds the wrong view without any error.
     */
    public ShareLinkReferralBinding(@NonNull LinearLayout root, @NonNull ImageView copyReferralCodeView, @NonNull ImageView copyReferralLinkView, @NonNull ImageView emailView, @NonNull ImageView facebookView, @NonNull ImageView iconImage, @NonNull ImageView instagramView, @NonNull ImageView messageView, @NonNull ImageView otherView, @NonNull ImageView whatsappView, @NonNull ScrollView scrollView, @NonNull TextView referralCodeText, @NonNull TextView referralLinkText) {
        this.root = root;
        this.copyReferralCodeView = copyReferralCodeView;
        this.copyReferralLinkView = copyReferralLinkView;
        this.emailView = emailView;
        this.facebookView = facebookView;
        this.iconImage = iconImage;
        this.instagramView = instagramView;
        this.messageView = messageView;
        this.otherView = otherView;
        this.whatsappView = whatsappView;
        this.scrollView = scrollView;
        this.referralCodeText = referralCodeText;
        this.referralLinkText = referralLinkText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Declared to return View, so a caller that needs LinearLayout methods must use the root
        // field or cast.
        return root;
    }
}
