/*
 * Callback passed to an AdManager's loadNative. It places a delivered InMobi banner into a
 * Dailymotion holder's ad layout, using the layout parameters that come with it.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.widget.RelativeLayout
import com.inmobi.ads.InMobiBanner
import premium.DailymotionViewHolder

/**
 * Replaces the ad container content with the loaded InMobi banner.
 */
class DailymotionBindBannerLambda(private val b : DailymotionViewHolder) :
    (InMobiBanner?, RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p1: InMobiBanner?, p2: RelativeLayout.LayoutParams) {

        // With a null banner nothing is removed, so any earlier view stays.
        p1?.let {
            val many = b as DailymotionViewHolder
            (many.binding.adLayout as RelativeLayout).removeAllViews()
            (many.binding.adLayout as RelativeLayout).addView(p1, p2)
        }
    }

}
