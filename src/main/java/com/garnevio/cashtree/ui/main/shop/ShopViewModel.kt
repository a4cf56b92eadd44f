/*
 * Loads the shop screen in one coroutine: banners, a fixed three-entry menu and e-money products
 * are combined and sent to ShopDataCollector with index 0, and then a second product list is sent
 * with index 1. Failures become an error message, and its retry runs the whole load again.
 */
package com.garnevio.cashtree.ui.main.shop

import android.content.Context
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeMenuShop
import com.garnevio.cashtree.data.model.MenuModel
import com.garnevio.cashtree.data.model.PhonePrice
import com.garnevio.cashtree.data.model.ShopBanner
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.toFailureWithSessionHandler
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import repository.ShopRepository
import observer.ObserverRegistry
import app.shop.ShopDataCollector

class ShopViewModel : BaseViewModel(), KoinComponent {
    /**
     * The get() calls below resolve from the global Koin instance, so Koin must be started before
     * this view model is built.
     */
    override fun getKoin() = GlobalContext.get()
    private val repository: ShopRepository = get()
    val resourceProvider: ResourceManager = get()
    /**
     * menuState carries banners, balanceState and errorState carry phone prices, and progressState
     * carries menu models.
     */
    val menuState = ObserverRegistry<List<ShopBanner>>()
    @JvmField
    val balanceState = ObserverRegistry<List<PhonePrice>>()
    @JvmField
    val errorState = ObserverRegistry<List<PhonePrice>>()
    val progressState = ObserverRegistry<List<MenuModel>>()

    fun getShopMenus(context: Context) {
        // The retry passed to the failure handler calls getShopMenus again with the same context,
        // which repeats every step below.
        safeScopeFun({ exception ->
            errorCodeMessage(exception.toFailureWithSessionHandler((resourceProvider as SessionPreferences).isFailedExpiredSession()) {
                getShopMenus(context)
            })
        }).launch {
            val banners = repository.getShopBanners()
            // The static shop menu is emitted once as a single list
            val menuItems = flowOf(
                listOf(
                    MenuModel(R.drawable.ic_phone_balance,context.getString(R.string.label_phone_credit), TypeMenuShop.TYPE_PHONE_BALANCE),
                    MenuModel(R.drawable.ic_wallet_top_up_balance, context.getString(R.string.label_top_up_e_wallet), TypeMenuShop.TYPE_E_WALLET),
                    MenuModel(R.drawable.ic_voucher,context.getString(R.string.label_voucher), TypeMenuShop.TYPE_VOUCHER)
                )
            )
            val products = repository.getListProductEMoney()

            // combine emits nothing until all three flows have emitted at least once, then emits a
            // [banners, menu, products] list on each later emission. For example, two banner
            // updates after the products arrive give two index-0 emits.
            combine(banners, menuItems, products) { b, m, p ->
                listOf(b, m, p)
            }.onStart { onProgress(true) }.onCompletion { onProgress(false) }.collect { shopData ->
                ShopDataCollector(this@ShopViewModel, 0).emit(shopData)
            }

            // This starts only after the combined flow completes, because collect suspends until
            // then. Progress is switched on and off again around this second flow.
            repository.getListProductMelveRia().onStart { onProgress(true) }.onCompletion { onProgress(false) }.collect { balances ->
                ShopDataCollector(this@ShopViewModel, 1).emit(balances)
            }
        }
    }
}
