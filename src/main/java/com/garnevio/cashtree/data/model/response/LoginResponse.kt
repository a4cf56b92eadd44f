/*
 * Holds the login reply's verification flag and both tokens, and turns them into a LoginModel.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.LoginModel

@Keep
data class LoginResponse(
        @SerializedName("isVerified")
        val isVerified: String?,
        @SerializedName("refreshToken")
        val refreshToken: String?,
        @SerializedName("token")
        val token: String?
) {
    /**
     * isVerified is a String here, not a Boolean; all three values are passed on by position.
     */
    fun toLoginModel() = LoginModel(isVerified, refreshToken, token)
}
