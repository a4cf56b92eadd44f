/*
 * Gson fills this record of a created account from snake_case JSON keys through @SerializedName.
 * Every field is nullable and mutable, id and uid are Int, and the dates stay raw strings.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateVAResponse(
    @SerializedName("account_id")
    var accountId: String?,
    @SerializedName("account_name")
    var accountName: String?,
    @SerializedName("account_number")
    var accountNumber: String?,
    @SerializedName("account_type")
    var accountType: String?,
    @SerializedName("bank_code")
    var bankCode: String?,
    @SerializedName("bank_name")
    var bankName: String?,
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("expired_date")
    var expiredDate: String?,
    @SerializedName("external_id")
    var externalId: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("merchant_code")
    var merchantCode: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("uid")
    var uid: Int?,
    @SerializedName("vendor")
    var vendor: String?
)
