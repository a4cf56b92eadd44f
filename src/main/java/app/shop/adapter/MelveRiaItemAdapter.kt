package app.shop.adapter

import adapter.MelveRiaAdapterItem
import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.PhonePrice

class MelveRiaItemAdapter {

    @Keep
    data class AdProgrammaticItem(val unitId: String) : MelveRiaAdapterItem(1)
    @Keep
    data class MelveRiaItem(val phonePrice: PhonePrice?) : MelveRiaAdapterItem(0)
    @Keep
    data class EmptyItem(val title: String) : MelveRiaAdapterItem(2)


}
