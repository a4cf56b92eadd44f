/*
 * Shows a referral sharing bottom sheet from bottomsheet_share_link_referral, with a QR image, the
 * referral code and link, copy buttons and several share targets. getUiBinding verifies thirteen
 * children in a fixed order and returns a ShareLinkReferralBinding. addListener gives each copy
 * and share view its own ShareLinkClickListener and adds a touch listener to the scroll view.
 * onFirstLaunch loads the QR image with Glide and fills in the code and link texts.
 * shareReferralLink builds share text from referralLink and passes it to AppUtils.shareText.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.ui.listeners.ShareLinkClickListener;

import touch.ReferralTouchListener;

import androidx.viewbinding.ViewBinding;

import com.garnevio.cashtree.databinding.ShareLinkReferralBinding;

import com.garnevio.cashtree.common.AppUtils;

public final class ShareLinkReferralBottomSheet extends BaseBottomDialogFragment {
    /**
     * URL of the QR code image, which Glide loads into iconImage in onFirstLaunch.
     */
    public String qrCodeUrl;
    /**
     * Shown in referralCodeText; it is not part of the shared text.
     */
    public String referralCode;
    /**
     * Appears in referralLinkText and, through the string resource, in the text built by
     * shareReferralLink.
     */
    public String referralLink;
    /**
     * Unlike the final flag in the claim and general sheets, this one can be reassigned;
     * onFirstLaunch passes its current value to setCancelable.
     */
    public boolean cancelable = true;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean isCancelAble() {
        return true;
    }

    // Binds the inflated layout and reports the first required view that is missing.
    @Override
    public final ShareLinkReferralBinding getUiBinding() {
        View root = getCloneLayoutInflater().inflate(R.layout.bottomsheet_share_link_referral, null, false);
        // missingId is set to each id before its lookup, so the exception names the first absent
        // view. If iv_fb is missing, the message reports iv_fb and the lookups from iv_icon onward
        // never run.
        int missingId = R.id.iv_copy_referral_code;
        ImageView copyCodeView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_copy_referral_code);
        if (copyCodeView != null) {
            missingId = R.id.iv_copy_referral_link;
            ImageView copyLinkView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_copy_referral_link);
            if (copyLinkView != null) {
                missingId = R.id.iv_email;
                ImageView emailView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_email);
                if (emailView != null) {
                    missingId = R.id.iv_fb;
                    ImageView facebookView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_fb);
                    if (facebookView != null) {
                        missingId = R.id.iv_icon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon);
                        if (iconView != null) {
                            missingId = R.id.iv_instagram;
                            ImageView instagramView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_instagram);
                            if (instagramView != null) {
                                missingId = R.id.iv_message;
                                ImageView messageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_message);
                                if (messageView != null) {
                                    missingId = R.id.iv_other;
                                    ImageView otherView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_other);
                                    if (otherView != null) {
                                        missingId = R.id.iv_whatsapp;
                                        ImageView whatsappView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_whatsapp);
                                        if (whatsappView != null) {
                                            missingId = R.id.ll_share_to;
                                            // ll_share_to must exist but is not kept; the other
                                            // twelve checked views go into the binding.
                                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_share_to) != null) {
                                                missingId = R.id.scr_view;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, R.id.scr_view);
                                                if (scrollView != null) {
                                                    missingId = R.id.tv_referral_code;
                                                    TextView codeText = (TextView) ViewBindings.findChildViewById(root,
                                                            R.id.tv_referral_code);
                                                    if (codeText != null) {
                                                        missingId = R.id.tv_referral_link;
                                                        TextView linkText = (TextView) ViewBindings.findChildViewById(root,
                                                                R.id.tv_referral_link);
                                                        if (linkText != null) {
                                                            // The root must be a LinearLayout; the constructor
                                                            // takes the twelve kept views in the order they were
                                                            // checked.
                                                            return new ShareLinkReferralBinding((LinearLayout) root,
                                                                    copyCodeView, copyLinkView, emailView,
                                                                    facebookView, iconView, instagramView,
                                                                    messageView, otherView, whatsappView,
                                                                    scrollView, codeText, linkText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void addListener() {
        ShareLinkReferralBinding binding = (ShareLinkReferralBinding) getViewBinding();
        if (binding != null) {

            // Indices 0 and 1 use the constructor taking the binding first, and indices 2 to 7 use
            // the one taking this sheet first; every view gets a separate instance.
            binding.copyReferralCodeView.setOnClickListener(new ShareLinkClickListener(binding, this, 0));

            binding.copyReferralLinkView.setOnClickListener(new ShareLinkClickListener(binding, this, 1));

            binding.messageView.setOnClickListener(new ShareLinkClickListener(this, binding, 2));

            binding.whatsappView.setOnClickListener(new ShareLinkClickListener(this, binding, 3));

            binding.facebookView.setOnClickListener(new ShareLinkClickListener(this, binding, 4));

            binding.instagramView.setOnClickListener(new ShareLinkClickListener(this, binding, 5));

            binding.emailView.setOnClickListener(new ShareLinkClickListener(this, binding, 6));

            binding.otherView.setOnClickListener(new ShareLinkClickListener(this, binding, 7));

            // The scroll view gets a ReferralTouchListener built from this sheet and the integer
            // 1.
            binding.scrollView.setOnTouchListener(new ReferralTouchListener(this, 1));

        }

    }

    @Override
    public final void addObserve() {
    }

    public final void shareReferralLink(Context context, String id) {
        // The string resource is formatted with referralLink as its argument, so the link is
        // embedded in the shared text.
        String contentReferral = getString(R.string.text_share_referral_link, this.referralLink);
        // Both branches pass the same text to AppUtils.shareText; the third argument is id when it
        // is non-null and null otherwise.
        if (id == null) {
            AppUtils.shareText(context, contentReferral, null);
        } else {
            AppUtils.shareText(context, contentReferral, id);
        }
    }


    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        setCancelable(cancelable);
        ShareLinkReferralBinding binding = (ShareLinkReferralBinding) getViewBinding();
        if (binding != null) {
            // Glide loads the QR image asynchronously and sets it into iconImage when it arrives,
            // using the context of the binding's root view.
            Glide.with(binding.root.getContext())
                    .load(this.qrCodeUrl)
                    .into(binding.iconImage);
            // Code and link are shown exactly as stored; null fields show empty text.
            binding.referralCodeText.setText(this.referralCode);
            binding.referralLinkText.setText(this.referralLink);
        }
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }
}
