/*
 * Handles a click on the ad details screen with one of two behaviours, chosen by the action code
 * given at construction. Codes 0 and 2 ask the activity's AdDetailsViewModel to start the ad,
 * passing the ad id converted to a string. Code 1 and every other value build a share message from
 * the ad and hand it to AppUtils.shareText, with the activity as context.
 */
package app.addetails.ui;

import android.view.View;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity;
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsViewModel;

public final class AdActionClickListener implements View.OnClickListener {
    public final AdDetailsActivity activity;
    public final PremiumAd ad;
    /**
     * Only 0 and 2 start the ad; 1, 3, a negative value or any other value reaches the share
     * branch, so an unknown code shares rather than failing.
     */
    public final int action;

    public AdActionClickListener(AdDetailsActivity adDetailsActivity, PremiumAd premiumAd, int i) {
        this.action = i;
        this.activity = adDetailsActivity;
        this.ad = premiumAd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AdDetailsActivity this$0 = this.activity;
                int j = AdDetailsActivity.DEFAULT_INDEX;
                // Throws when the activity or the ad is null, before the view model is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "");
                PremiumAd ad = this.ad;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "");
                ((AdDetailsViewModel) this$0.getViewModel()).getAdStart(String.valueOf(ad.getId()));
                return;
            case 1:
                AdDetailsActivity this$02 = this.activity;
                int j2 = AdDetailsActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "");
                PremiumAd ad2 = this.ad;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad2, "");
                // The ad's share value fills the format argument of the share mission string
                // resource; the null check after it keeps a null result from reaching shareText.
                String string = this$02.getString(R.string.text_share_ad_mission, ad2.getShare());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUtils.shareText(this$02, string, null);
                return;
            case 2:
                AdDetailsActivity this$03 = this.activity;
                int j3 = AdDetailsActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "");
                PremiumAd ad3 = this.ad;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad3, "");
                ((AdDetailsViewModel) this$03.getViewModel()).getAdStart(String.valueOf(ad3.getId()));
                return;
            default:
                AdDetailsActivity this$04 = this.activity;
                int j4 = AdDetailsActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "");
                PremiumAd ad4 = this.ad;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad4, "");
                String string2 = this$04.getString(R.string.text_share_ad_mission, ad4.getShare());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AppUtils.shareText(this$04, string2, null);
                return;
        }
    }
}
