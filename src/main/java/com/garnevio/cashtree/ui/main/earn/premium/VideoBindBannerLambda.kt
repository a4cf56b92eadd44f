package com.garnevio.cashtree.ui.main.earn.premium

import android.widget.RelativeLayout
import com.inmobi.ads.InMobiBanner
import premium.PremiumVideoViewHolder

/**
 * Replaces the video holder's ad container content with the loaded InMobi banner.
 */
class VideoBindBannerLambda(val b : PremiumVideoViewHolder) : (InMobiBanner?, RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p1: InMobiBanner?, p2: RelativeLayout.LayoutParams) {
        // A null banner changes nothing; otherwise old views are removed so only this banner fills
        // the video ad container.
        p1?.let {
            (b as PremiumVideoViewHolder).binding.viewAddBanner.removeAllViews()
            (b as PremiumVideoViewHolder).binding.viewAddBanner.addView(p1, p2)
        }
    }

}
