/*
 * Sealed base for list rows; subclasses pass their integer viewType.
 */
package com.garnevio.cashtree.ui.main.wallet.transfer.recent.item

import androidx.annotation.Keep

@Keep
sealed class AdapterItem(val viewType: Int)
