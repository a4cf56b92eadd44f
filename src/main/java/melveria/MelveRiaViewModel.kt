package melveria

import com.garnevio.cashtree.ui.base.BaseViewModel
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import rx.subjects.b_2
import shop.ShopRepository
import app.prefs.ResourceManager

/**
 * Both dependencies are resolved from Koin at construction, so each must already be registered.
 */
class MelveRiaViewModel: BaseViewModel(), KoinComponent {
    val service = get<ShopRepository>()
    val repository = get<ResourceManager>()

    init {
        // The returned value is not kept.
        b_2.e()
    }

    val store = ObserverRegistry()
}
