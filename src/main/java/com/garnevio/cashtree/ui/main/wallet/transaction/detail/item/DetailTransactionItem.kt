/*
 * Defines the row types for a transaction detail list. The sealed AdapterItem carries an integer
 * viewType, and each of its four data classes wraps one payload with its own fixed code from 0 to
 * 3.
 */
package com.garnevio.cashtree.ui.main.wallet.transaction.detail.item

import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.ContentTransactionDetail
import com.garnevio.cashtree.data.model.Empty
import com.garnevio.cashtree.data.model.FeeTransaction

class DetailTransactionItem {

    @Keep
    sealed class AdapterItem(val viewType: Int)

    @Keep
    data class ContentItem(
        val contents: ContentTransactionDetail
    ) : AdapterItem(1)

    @Keep
    data class AmountItem(
        val amount: String
    ) : AdapterItem(0)

    @Keep
    data class FeeItem(
        val feeTransactions: FeeTransaction
    ) : AdapterItem(2)

    @Keep
    data class LineItem(
        val empty: Empty
    ) : AdapterItem(3)

}
