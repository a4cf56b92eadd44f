/*
 * Exposes an AuthRepository, a ResourceManager and an untyped LiveData, and resolves both
 * dependencies from Koin when the view model is constructed.
 */
package app.support

import androidx.lifecycle.MutableLiveData
import com.garnevio.cashtree.ui.base.BaseViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import repository.AuthRepository
import app.prefs.ResourceManager

class DataViewModel : BaseViewModel(), KoinComponent {


    val service: AuthRepository = get()
    val manager: ResourceManager = get()


    val liveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Koin must be started before this class is built, since the field initialisers above resolve
     * through this container.
     */
    override fun getKoin(): Koin = GlobalContext.get()

}
