/*
 * One wallet history entry whose fields are all nullable strings.
 */
package com.garnevio.cashtree.data.model

/**
 * Each property defaults to empty, so omitted constructor arguments avoid null, though null can
 * still be passed explicitly.
 */
data class WalletHistoryModel(
    var amount: String? = "",
    var date: String? = "",
    var icon: String? = "",
    var idTransaction: String? = "",
    var status: String? = "",
    var time: String? = "",
    var type: String? = "",
    var label: String? = "",
    var trxType: String? = "",
    var color: String? = ""
)
