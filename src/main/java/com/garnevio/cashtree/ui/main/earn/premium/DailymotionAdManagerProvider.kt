package com.garnevio.cashtree.ui.main.earn.premium

import ads.AdManager
import android.app.Activity

/**
 * Looks up the AdManager by type each time it is invoked.
 */
class DailymotionAdManagerProvider(val context: Activity) : () -> AdManager {

    override fun invoke(): AdManager {
        val many = com.bumptech.glide.c_2.u(context).get(null, AdManager::class, null)
        return many
    }
}
