package repository

import com.garnevio.cashtree.data.model.DetailTransactionModel
import com.garnevio.cashtree.data.model.MelveRia
import com.garnevio.cashtree.data.model.MelveRiaDetail
import com.garnevio.cashtree.data.model.ShopBanner
import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest
import kotlinx.coroutines.flow.Flow

/**
 * Shop tab: banners, phone credit and e-money products, and buying them.
 */
interface ShopRepository {
    fun getShopBanners(): Flow<ArrayList<ShopBanner>?>
    fun getListProductEMoney(): Flow<MelveRia?>
    fun getListProductMelveRia(): Flow<MelveRia?>
    fun getDetailMelveRia(id: Int): Flow<MelveRiaDetail?>
    fun getEMoneyDetailBalance(id: Int): Flow<MelveRiaDetail?>
    fun getShopHistoryDetail(trxId: String): Flow<DetailTransactionModel?>
    /** Emits the server's message and the payment deeplink. */
    fun topUpBalance(provider: String, request: TopUpBalanceRequest): Flow<Pair<String, String>>
}
