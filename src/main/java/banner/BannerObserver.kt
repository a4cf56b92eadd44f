@file:JvmName("BannerObserver")

package banner

import ads.AdManager
import com.unity3d.services.banners.BannerView

/**
 * Asks every banner network of the manager for a banner; onBanner receives the loaded banner, or
 * null when that network has none. The manager must have been initialized with an activity.
 */
fun observeBanner(adManager: AdManager, onBanner: (BannerView?) -> Unit) {
    adManager.loadBanner(null, onBanner)
}
