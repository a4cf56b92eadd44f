package collector

import com.garnevio.cashtree.ui.auth.pin.ChangePinViewModel
import com.garnevio.cashtree.ui.auth.pin.CreatePinViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the result of a PIN request; kind says which screen's view model hears of it.
 * Kind 2: ChangePinViewModel, whose successEvent fires once the server has accepted the new PIN
 * (the screen shows its own text, so the triple carries nothing).
 * Kind 4: CreatePinViewModel, whose progressEvent fires once the new PIN is saved.
 */
class ResultCollector(private val viewModel: Any, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> (viewModel as ChangePinViewModel).successEvent.setValue(Triple(null, null, null))
            4 -> (viewModel as CreatePinViewModel).progressEvent.setValue(true)
        }
    }
}
