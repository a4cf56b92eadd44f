/*
 * Holds one transaction row; status and amount are Spanned, so they can carry styled text, and may
 * be null.
 */
package com.garnevio.cashtree.data.model

import android.text.Spanned

data class TransactionItemModel(
    val idTransaction: String,
    val icon : String,
    val title : String,
    val status : Spanned?,
    val amount : Spanned?,
    val date : String,

)
