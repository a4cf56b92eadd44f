/*
 * List row wrapping one RecentTransferModel, tagged with viewType 0.
 */
package com.garnevio.cashtree.ui.main.wallet.transfer.recent.item

import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.RecentTransferModel

@Keep
data class RecentTransferItem(
    val recentTransferModel: RecentTransferModel
) : AdapterItem(0)
