/*
 * Phone contact whose fields Gson maps by the given names, and which can be turned into a
 * phone-book request.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Contact(
    @SerializedName("name")
    val name: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("reward")
    val reward: String?
) {
    /**
     * Passes name and phone number through unchanged, nulls included, and drops the reward.
     */
    fun toUserPhoneBookRequest(): UserPhoneBookRequest {
        return UserPhoneBookRequest(name, phoneNumber)
    }
}
