/*
 * Defines three list item kinds, each fixed to a view-type number: 0 holds a swap balance, 1 an
 * Empty value, 2 a title string.
 */
package com.garnevio.cashtree.ui.swap.item

import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.Empty
import com.garnevio.cashtree.data.model.SwapBalance

class SwapPointCashAdapter {

    @Keep
    sealed class AdapterItem(val viewType: Int)

    @Keep
    data class EmptyItem(val title: String) : AdapterItem(2)

    @Keep
    data class TypeMissionItem(val empty: Empty) : AdapterItem(1)

    @Keep
    data class ContentDetailItem(val swapBalance: SwapBalance) :
        AdapterItem(0)
}
