/*
 * Describes a bank account with its fee, status and expiry and transaction timestamps, and can be
 * serialized through java.io.Serializable.
 */
package com.garnevio.cashtree.data.model

data class BankAccountModel(
    var  accountNumber: String?,
    var  bankCode: String?,
    var  expiryTimestamp: String?,
    var  feeAmount: Int?,
    var  id: String?,
    var  name: String?,
    var status:String?,
    var  transactionTimestamp: String?,
    var bankName : String?  = ""
) : java.io.Serializable
