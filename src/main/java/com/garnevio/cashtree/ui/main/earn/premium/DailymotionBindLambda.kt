/*
 * Adds a given Unity banner to a Dailymotion holder's ad layout. When the banner is null, it
 * requests a 520 by 150 banner through the holder's lazily resolved AdManager, which
 * DailymotionBindBannerLambda then places.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.widget.RelativeLayout
import com.unity3d.services.banners.BannerView
import com.garnevio.cashtree.data.model.BannerSize
import premium.DailymotionViewHolder

class DailymotionBindLambda(private val b : DailymotionViewHolder) : (BannerView?) -> Unit {
    override fun invoke(p1: BannerView?) {
        p1?.let {
            val many = b as DailymotionViewHolder
            (many.binding.adLayout as RelativeLayout).addView(p1)
        } ?: (b as DailymotionViewHolder).lazyDependency.value.loadNative(BannerSize(520, 150),
            DailymotionBindBannerLambda(b)
        )
    }

}
