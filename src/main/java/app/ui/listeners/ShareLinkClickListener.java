/*
 * Routes the clicks of a referral-sharing bottom sheet by kind. Kinds 0 and 1 copy the sheet's
 * referral code or referral link to the clipboard through AppUtils. Kinds 2 to 6 ask the sheet to
 * share its link with a fixed package-name string, and any other kind shares with null instead.
 * Each handler takes its Context from the binding's root view.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.garnevio.cashtree.databinding.ShareLinkReferralBinding;

import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.ui.common.bottomsheet.ShareLinkReferralBottomSheet;

public final class ShareLinkClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int kind;
    public final ShareLinkReferralBottomSheet sheet;
    /**
     * Used only to reach a Context through its root view.
     */
    public final ShareLinkReferralBinding binding;

    /**
     * Stores the sheet whose referral code, link and share method the handlers use, along with the
     * binding that supplies the Context.
     */
    public ShareLinkClickListener(ShareLinkReferralBottomSheet sheet, ShareLinkReferralBinding binding, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ShareLinkReferralBinding binding = this.binding;
        ShareLinkReferralBottomSheet sheet = this.sheet;
        switch (kind) {
            case 0:
                int defaultValue = ShareLinkReferralBottomSheet.DEFAULT_VALUE;
                AppUtils appUtils = AppUtils.instance;
                // Kind 0 copies the bare referral code, and kind 1 below copies the referral link.
                Context context = binding.root.getContext();
                AppUtils.copyToClipboard(context, sheet.referralCode);
                return;
            case 1:
                int defaultValue2 = ShareLinkReferralBottomSheet.DEFAULT_VALUE;
                AppUtils appUtils2 = AppUtils.instance;
                Context context2 = binding.root.getContext();
                AppUtils.copyToClipboard(context2, sheet.referralLink);
                return;
            case 2:
                int defaultValue3 = ShareLinkReferralBottomSheet.DEFAULT_VALUE;
                Context context3 = binding.root.getContext();
                // Kinds 2 to 6 differ only in the package-name string given to shareReferralLink.
                sheet.shareReferralLink(context3, "com.facebook.orca");
                return;
            case 3:
                int defaultValue4 = ShareLinkReferralBottomSheet.DEFAULT_VALUE;
                Context context4 = binding.root.getContext();
                sheet.shareReferralLink(context4, "com.whatsapp");
                return;
            case 4:
                int defaultValue5 = ShareLinkReferralBottomSheet.DEFAULT_VALUE;
                Context context5 = binding.root.getContext();
                sheet.shareReferralLink(context5, "com.facebook.katana");
                return;
            case 5:
                int defaultValue6 = ShareLinkReferralBottomSheet.DEFAULT_VALUE;
                Context context6 = binding.root.getContext();
                sheet.shareReferralLink(context6, "com.instagram.android");
                return;
            case 6:
                int defaultValue7 = ShareLinkReferralBottomSheet.DEFAULT_VALUE;
                Context context7 = binding.root.getContext();
                sheet.shareReferralLink(context7, "com.google.android.gm");
                return;
            default:
                int defaultValue8 = ShareLinkReferralBottomSheet.DEFAULT_VALUE;
                Context context8 = binding.root.getContext();
                // Kind 7 and above, and any negative kind, pass null in place of a package name.
                sheet.shareReferralLink(context8, null);
                return;
        }
    }

    /**
     * Takes the same two objects in the opposite order; either constructor yields an identical
     * listener, so callers can use whichever matches their argument order.
     */
    public ShareLinkClickListener(ShareLinkReferralBinding binding, ShareLinkReferralBottomSheet sheet, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.sheet = sheet;
    }
}
