package app.shop.adapter

import android.widget.RelativeLayout

/**
 * Rows of the shop tab. viewType picks the holder in MenuTopUpShopAdapter: 0 banner list, 1 menu
 * choice, 2 e-wallet, 3 phone credit, 5 ad. items go to the section's child MultiTypeAdapter.
 */
sealed class ShopItem(val viewType: Int)

data class BannerItem(val items: List<Any?>?) : ShopItem(0)

data class MenuChooseTopUpItem(val items: List<Any?>?) : ShopItem(1)

data class MenuTopUpWalletItem(val items: List<Any?>?) : ShopItem(2)

data class MenuTopUpMelveRiaItem(val items: List<Any?>?) : ShopItem(3)

data class MenuTopUpAdsItem(val adView: Any?, val layoutParams: RelativeLayout.LayoutParams?) : ShopItem(5)
