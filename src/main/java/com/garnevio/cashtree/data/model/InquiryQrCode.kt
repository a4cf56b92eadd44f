/*
 * Carries one QR payment inquiry record (merchant, customer, amounts, status) so Android can pass
 * it between components as a Parcelable. CREATOR rebuilds instances through the secondary
 * constructor, which reads values in exactly the order writeToParcel writes them, so any field
 * change must update both sides together.
 */
package com.garnevio.cashtree.data.model

import android.os.Parcel
import android.os.Parcelable

data class InquiryQrCode(
    var accountId: String?,
    var amount: Int?,
    var currency: String?,
    var customerName: String?,
    var customerPan: String?,
    var inquiryId: String?,
    var merchantCity: String?,
    var merchantCountryCode: String?,
    var merchantName: String?,
    var merchantRefNo: String?,
    var netAmount: Int?,
    var phone: String?,
    var postalCode: String?,
    var qrSource: String?,
    var status: String?,
    var trxTimestamp: String?
) : Parcelable {
    // Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Field order here is the wire format: sixteen values, with amount after accountId and
     * netAmount after merchantRefNo; flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        // Copied to a local so the null check smart-casts, since a var property cannot be
        // smart-cast to Int.
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A null amount writes only the flag 0, while 500 writes 1 then 500, so the reader
            // consumes one or two ints.
            parcel.writeInt(amount)
        }
        parcel.writeString(currency)
        parcel.writeString(customerName)
        parcel.writeString(customerPan)
        parcel.writeString(inquiryId)
        parcel.writeString(merchantCity)
        parcel.writeString(merchantCountryCode)
        parcel.writeString(merchantName)
        parcel.writeString(merchantRefNo)
        val netAmount = this.netAmount
        if (netAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(netAmount)
        }
        parcel.writeString(phone)
        parcel.writeString(postalCode)
        parcel.writeString(qrSource)
        parcel.writeString(status)
        parcel.writeString(trxTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it; newArray returns an all-null array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<InquiryQrCode> {
        override fun createFromParcel(parcel: Parcel): InquiryQrCode {
            return InquiryQrCode(parcel)
        }

        override fun newArray(size: Int): Array<InquiryQrCode?> {
            return arrayOfNulls(size)
        }
    }
}
