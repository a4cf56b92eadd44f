/*
 * Holds recent transfer account and bank details; omitted fields default to empty strings, false
 * or 0.
 */
package com.garnevio.cashtree.data.model

data class RecentTransferModel(
    var accountName: String?="",
    var accountNumber: String?="",
    var accountStatus: Boolean?=false,
    var bankCode: String?="",
    var bankIcon: String?="",
    var bankName: String?="",
    var viewType: Int?=0,
)
