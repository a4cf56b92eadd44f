package com.garnevio.cashtree.ui.main.earn.premium

import com.unity3d.services.banners.BannerView
import com.garnevio.cashtree.data.model.BannerSize
import premium.BannerViewHolder

/**
 * Adds the Unity banner to the holder's container, or loads an InMobi banner when none is available.
 */
class BannerBindLambda(val b : BannerViewHolder) : (BannerView?) -> Unit {
    override fun invoke(p1: BannerView?) {
        // A Unity banner is added without clearing the container; on null, a 520 by 150 InMobi
        // banner is requested instead.
        p1?.let { (b as BannerViewHolder).binding.viewAddBanner.addView(p1) }
            ?: (b as BannerViewHolder).dependency.value.loadNative(BannerSize(520, 150),
                BannerBindAdLambda(b)
            )
    }

}
