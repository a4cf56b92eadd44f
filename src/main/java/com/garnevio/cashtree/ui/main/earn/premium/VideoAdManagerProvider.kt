/*
 * Resolves an AdManager from the activity's Koin container on each invocation, passing no
 * qualifier and no parameters.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import ads.AdManager
import android.app.Activity
import org.koin.android.ext.android.getKoin

class VideoAdManagerProvider(private val context: Activity) : () -> AdManager {

    override fun invoke(): AdManager {
        val many = context.getKoin().get<AdManager>(AdManager::class, null, null)
        return many
    }
}
