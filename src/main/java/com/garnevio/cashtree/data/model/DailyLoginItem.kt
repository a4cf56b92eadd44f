/*
 * Gson fills both nullable fields from the login_days and tnc JSON keys, and @Keep keeps the class
 * from being removed or renamed.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DailyLoginItem(

    @SerializedName("login_days")
    var loginDays: List<LoginDay>?,
    @SerializedName("tnc")
    var tnc: String?
)
