package com.garnevio.cashtree.ui.main.earn.premium

import com.unity3d.services.banners.BannerView
import com.garnevio.cashtree.data.model.BannerSize
import premium.PremiumVideoViewHolder

// Adds the Unity banner, or loads an InMobi banner when none is available
class VideoBindLambda(val b : PremiumVideoViewHolder) : (BannerView?) -> Unit {
    override fun invoke(p1: BannerView?) {
        // The Unity banner is appended without clearing; the fallback requests a 520 by 150 banner
        // that replaces the container content.
        p1?.let {
            (b as PremiumVideoViewHolder).binding.viewAddBanner.addView(p1)
        } ?: (b as PremiumVideoViewHolder).dependency.value.loadNative(
            BannerSize(520, 150),
            VideoBindBannerLambda(b)
        )
    }

}
