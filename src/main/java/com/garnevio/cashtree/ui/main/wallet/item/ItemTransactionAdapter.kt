/*
 * Row kinds for a transaction list. Each subclass passes a fixed viewType to the sealed base: 0
 * for a transaction, 1 for an empty state, 2 for a title.
 */
package com.garnevio.cashtree.ui.main.wallet.item

import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.TransactionItemModel

class ItemTransactionAdapter {

    @Keep
    sealed class AdapterItem(val viewType: Int)

    @Keep
    data class TransactionItem(val transaction: TransactionItemModel): AdapterItem(0)

    @Keep
    data class EmptyItem(val title: String) : AdapterItem(1)

    @Keep
    data class TransactionTitle(val title: String) : AdapterItem(2)
}
