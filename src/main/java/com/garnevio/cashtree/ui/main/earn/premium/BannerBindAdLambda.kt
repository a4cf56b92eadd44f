/*
 * Callback that receives a possibly null InMobi banner and its layout parameters; a null banner
 * leaves the holder's container unchanged.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.widget.RelativeLayout
import com.inmobi.ads.InMobiBanner
import premium.BannerViewHolder

/**
 * Replaces the holder's banner container content with the loaded InMobi banner.
 */
class BannerBindAdLambda(val b : BannerViewHolder) : (InMobiBanner?, RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p1: InMobiBanner?, p2: RelativeLayout.LayoutParams) {

        // Clearing the container first keeps repeated calls from stacking banners.
        p1?.let {
            (b as BannerViewHolder).binding.viewAddBanner.removeAllViews()
            (b as BannerViewHolder).binding.viewAddBanner.addView(p1, p2)
        }
    }

}
