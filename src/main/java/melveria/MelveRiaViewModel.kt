package melveria

import com.garnevio.cashtree.data.model.MelveRia
import com.garnevio.cashtree.ui.base.BaseViewModel
import com.garnevio.cashtree.ui.main.shop.phone.EMoneyRetry
import com.garnevio.cashtree.ui.main.shop.phone.MelveRiaRetry
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import rx.subjects.PublishSubject
import repository.ShopRepository
import app.prefs.ResourceManager

/**
 * Both dependencies are resolved from Koin at construction, so each must already be registered.
 */
class TopUpMelveRiaViewModel: BaseViewModel(), KoinComponent {
    val service = get<ShopRepository>()
    val repository = get<ResourceManager>()

    init {
        // The returned value is not kept.
        PublishSubject.create<Any>()
    }

    @JvmField
    val melveRiaData = ObserverRegistry<MelveRia>()

    /** Phone credit products, collected into melveRiaData by MelveRiaCollector. */
    fun getListMelveRia() = MelveRiaRetry(this).invoke()

    /** E-money products, collected the same way. */
    fun getListProductEMoney() = EMoneyRetry(this).invoke()
}
