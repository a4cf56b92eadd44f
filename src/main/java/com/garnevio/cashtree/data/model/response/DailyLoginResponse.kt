/*
 * Holds terms text, a claim flag and the login_days list of LoginDay entries, all declared
 * non-null.
 */
package com.garnevio.cashtree.data.model.response

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.LoginDay

data class DailyLoginResponse(
    val tnc: String,
    val claim: Boolean,
    @SerializedName("login_days")
    val loginDays: List<LoginDay>
)
