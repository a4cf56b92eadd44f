/*
 * Each shop call builds a small request object from this repository and its arguments, then calls
 * that object's collectInto with the flow's collector. Because that happens inside the flow
 * builder, the request runs only when the flow is collected, and a fresh object is built for every
 * collection. The api, local and location fields are internal so those objects can read them.
 */
package com.garnevio.cashtree.data.repo

import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest
import kotlinx.coroutines.flow.flow
import network.ApiService
import repository.ShopRepository

/**
 * The shop; each body is the collectInto of the matching *Flow class in this package.
 */
class ShopRepositoryImpl(
    internal val api: ApiService,
    resourceManager: ResourceManager
) : ShopRepository {

    /** The cast throws if the bound ResourceManager is not a SessionPreferences. */
    internal val local = resourceManager as SessionPreferences
    /**
     * Read once at construction, so a location stored later is not sent by this repository.
     */
    internal val location = local.getLocation()

    /**
     * this@ShopRepositoryImpl is needed because inside the flow block a bare this is the
     * FlowCollector.
     */
    override fun getShopBanners() = flow { ShopBannersFlow(this@ShopRepositoryImpl).collectInto(this) }

    override fun getListProductEMoney() = flow { ListProductEMoneyFlow(this@ShopRepositoryImpl).collectInto(this) }

    override fun getListProductMelveRia() = flow { ListProductMelveRiaFlow(this@ShopRepositoryImpl).collectInto(this) }

    override fun getDetailMelveRia(id: Int) = flow { DetailMelveRiaFlow(this@ShopRepositoryImpl, id).collectInto(this) }

    override fun getEMoneyDetailBalance(id: Int) = flow { EMoneyDetailBalanceFlow(this@ShopRepositoryImpl, id).collectInto(this) }

    override fun getShopHistoryDetail(trxId: String) = flow { ShopHistoryDetailFlow(this@ShopRepositoryImpl, trxId).collectInto(this) }

    override fun topUpBalance(provider: String, request: TopUpBalanceRequest) =
        flow { TopUpBalanceFlow(this@ShopRepositoryImpl, provider, request).collectInto(this) }
}
