/*
 * Placeholder row holding a title string, tagged with viewType 1.
 */
package com.garnevio.cashtree.ui.main.wallet.transfer.recent.item

import androidx.annotation.Keep

@Keep
data class EmptyItem(
    val title: String
) : AdapterItem(1)
