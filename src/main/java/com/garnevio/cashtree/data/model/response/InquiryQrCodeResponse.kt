/*
 * Gson maps each JSON key named in @SerializedName onto a nullable property of this QR code
 * inquiry response. toInquryCode then copies every value into the app's InquiryQrCode model, so
 * callers work with that model rather than the wire type.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.InquiryQrCode

@Keep
data class InquiryQrCodeResponse(
        @SerializedName("accountId")
        var accountId: String?,
        @SerializedName("amount")
        var amount: Int?,
        @SerializedName("currency")
        var currency: String?,
        @SerializedName("customerName")
        var customerName: String?,
        @SerializedName("customerPan")
        var customerPan: String?,
        @SerializedName("inquiryId")
        var inquiryId: String?,
        @SerializedName("merchantCity")
        var merchantCity: String?,
        @SerializedName("merchantCountryCode")
        var merchantCountryCode: String?,
        @SerializedName("merchantName")
        var merchantName: String?,
        @SerializedName("merchantRefNo")
        var merchantRefNo: String?,
        @SerializedName("netAmount")
        var netAmount: Int?,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("postalCode")
        var postalCode: String?,
        @SerializedName("qrSource")
        var qrSource: String?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("trxTimestamp")
        var trxTimestamp: String?
) {
    /**
     * All sixteen values are bound to InquiryQrCode's parameters by position, not by name. Many
     * are String?, so a reordering would still compile but swap the data. Missing JSON keys pass
     * through as null.
     */
    fun toInquryCode() = InquiryQrCode(
        accountId, amount, currency, customerName,
        customerPan, inquiryId, merchantCity, merchantCountryCode, merchantName,
        merchantRefNo, netAmount, phone, postalCode, qrSource, status, trxTimestamp
    )
}
