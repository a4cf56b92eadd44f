/*
 * Collects flow emissions for the shop screen and routes each payload into one of the view model's
 * state holders. With type 0, each element of the emitted list is sorted by its runtime class into
 * banner lists, menu lists and E-Wallet price groups. With any other type, the emitted prices go
 * to errorState.
 */
package app.shop

import com.garnevio.cashtree.data.model.MenuModel
import com.garnevio.cashtree.data.model.MelveRia
import com.garnevio.cashtree.data.model.ShopBanner
import com.garnevio.cashtree.ui.main.shop.ShopViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Type 0 expects a List of mixed results, and any other type expects a nullable MelveRia.
 */
class ShopDataCollector(private val viewModel: ShopViewModel, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val offerBanner = value as List<Any>
                for (offer in offerBanner) {
                    when (offer) {
                        is List<*> -> {
                            // Only the first element decides the target, and the whole list is
                            // then cast unchecked; an empty list, or one that starts with another
                            // class, is skipped.
                            if (offer.isNotEmpty() && offer.first() is ShopBanner) {
                                viewModel.menuState.setValue(offer as List<ShopBanner>)
                            } else if (offer.isNotEmpty() && offer.first() is MenuModel) {
                                viewModel.progressState.setValue(offer as List<MenuModel>)
                            }
                        }

                        is MelveRia -> {
                            val phone = offer

                            // Publishes only when the first price entry's category equals
                            // "E-Wallet" exactly; a null response or a null first entry compares
                            // false and is skipped.
                            if (phone.phonePriceResponse?.firstOrNull()?.category == "E-Wallet") {
                                val prices = phone.phonePriceResponse
                                if (!prices.isNullOrEmpty()) {
                                    viewModel.balanceState.setValue(prices.filterNotNull())
                                } else {
                                    viewModel.balanceState.setValue(emptyList())
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val balance = value as MelveRia?
                val prices = balance?.phonePriceResponse
                // A null MelveRia, or a null or empty response list, still publishes an empty
                // list, so errorState is set on every emission. Null entries are dropped by
                // filterNotNull.
                if (!prices.isNullOrEmpty()) {
                    viewModel.errorState.setValue(prices.filterNotNull())
                } else {
                    viewModel.errorState.setValue(emptyList())
                }
            }
        }
    }
}
