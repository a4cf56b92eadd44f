/*
 * Shows a bottom sheet built from the first bridging entry of the premium membership in the
 * MembershipConfig passed to the constructor. getUiBinding inflates the layout and checks six
 * required children. onFirstLaunch fills the title, the description and the icon from that entry.
 * addListener attaches click listeners to the views held as actionButton and titleText. A missing
 * config, premium section or bridging list, or an empty list, leaves both texts blank and the icon
 * unloaded. The sheet is cancelable and does not take the full parent height.
 */
package com.garnevio.cashtree.ui.main.wallet.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.Bridging;
import com.garnevio.cashtree.data.model.MembershipConfig;
import com.garnevio.cashtree.data.model.PremiumMembership;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import images.ImageExtensions;

import app.ui.sheet.MembershipSheetClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ButtonDetailBinding;

import androidx.viewbinding.ViewBinding;

public final class BridgingMembershipBottomSheet extends BaseBottomDialogFragment {

    /**
     * Read only in onFirstLaunch. It may be null, which shows the sheet with empty text and no
     * icon.
     */
    public final MembershipConfig membershipConfig;
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    @Override
    public final boolean isCancelAble() {
        return true;
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }

    @Override
    public final ViewBinding getUiBinding() {
        View view = getCloneLayoutInflater().inflate(R.layout.bottomsheet_bridging_membership, null, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int missingId = R.id.btn_start;
        Button btnStart = (Button) ViewBindings.findChildViewById(view, R.id.btn_start);
        if (btnStart != null) {
            missingId = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (ivIcon != null) {
                missingId = R.id.tv_cancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                if (tvCancel != null) {
                    missingId = R.id.tv_message;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                    if (tvMessage != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            missingId = R.id.vw_bottom_line;
                            View vwBottomLine = ViewBindings.findChildViewById(view, R.id.vw_bottom_line);
                            if (vwBottomLine != null) {
                                return new ButtonDetailBinding((LinearLayout) view, btnStart, ivIcon, tvCancel, tvMessage, tvTitle, vwBottomLine);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // When getViewBinding yields null, nothing is filled and the method returns quietly.
        ButtonDetailBinding viewBinding = (ButtonDetailBinding) getViewBinding();
        if (viewBinding != null) {
            String noIcon = null;
            MembershipConfig config = this.membershipConfig;
            PremiumMembership premium;
            List<Bridging> bridgingList;
            Bridging bridging;
            // Each link of the chain is checked for null before the next is read. firstOrNull
            // returns null for an empty list, so a premium section with an empty bridging list
            // also gives a null bridging entry.
            if (config != null && (premium = config.getPremium()) != null && (bridgingList = premium.getBridging()) != null) {
                bridging = (Bridging) CollectionsKt.firstOrNull(bridgingList);
            } else {
                bridging = null;
            }
            // When bridging or its title is null, the title is left empty.
            String title = textOrEmpty(bridging != null ? bridging.getTitle() : null);
            // The title is written to the view held as amountText, not to a view named after the
            // title.
            viewBinding.amountText.setText(title);
            // The description follows the same rule as the title: a null entry shows as empty.
            String description = textOrEmpty(bridging != null ? bridging.getDesc() : null);
            viewBinding.subtitleText.setText(description);
            ImageView iconView = viewBinding.iconView;
            Intrinsics.checkNotNullExpressionValue(iconView, "ivIcon");
            // The icon is only loaded when the entry has an icon address.
            String icon = textOrEmpty(bridging != null ? bridging.getIcon() : noIcon);
            if (!icon.isEmpty()) {
                ImageExtensions.loadImage(iconView, icon);
            }
        }
    }

    /**
     * Converts non-null values with String.valueOf and turns null into an empty string. For
     * example, null gives "", and "Gold" gives "Gold".
     */
    private static String textOrEmpty(Object value) {
        return value != null ? String.valueOf(value) : "";
    }

    @Override
    public final void addListener() {
        ButtonDetailBinding viewBinding = (ButtonDetailBinding) getViewBinding();
        if (viewBinding != null) {
            // The two listeners are the same class and differ only in the second argument. What
            // each one does on click is decided inside MembershipSheetClickListener, which
            // receives this sheet.
            MembershipSheetClickListener startListener = new MembershipSheetClickListener(this, 0);
            viewBinding.actionButton.setOnClickListener(startListener);
            MembershipSheetClickListener cancelListener = new MembershipSheetClickListener(this, 1);
            viewBinding.titleText.setOnClickListener(cancelListener);
        }
    }

    @Override
    public final void addObserve() {
    }

    /**
     * The config is stored as given, null included, and is used only once the sheet's view exists.
     */
    public BridgingMembershipBottomSheet(MembershipConfig membershipConfig) {
        this.membershipConfig = membershipConfig;
    }
}
