/*
 * Holds nullable, mutable user profile fields and builds two-letter initials from fullName through
 * getMiddle.
 */
package com.garnevio.cashtree.data.model

data class Profile(
    var birth: String?,
    var email: String?,
    var fullName: String?,
    var gender: String?,
    var invCode: String?,
    var availableForInvitation: Boolean?,
    var isUpgraded: Boolean?,
    var isVerifiedEmail: Boolean?,
    var phoneNumber: String?,
    var uid: String?,
    var dailyLoginClaim: Boolean?
){

    // First letter of the second word, or the first word when there is only one
    private fun getMiddle(str: String): String {
        val words = "\\S+".toRegex().findAll(str).map {
            it.value
        }.toList()
        return if(words.size>=2) words[1].first().toString() else words.firstOrNull()?.first()?.toString() ?: ""
    }

    fun toInitialName(): String {
            // For "ana maria lopez" this gives "am", uppercased to "AM". A single word "ana" gives
            // "AA", and a null name gives an empty string.
            val name = "${fullName?.firstOrNull() ?: ""}${getMiddle(fullName?:"")}".let { name ->
                if(name.isNotEmpty()) name.uppercase() else name
            }
            return name
    }
}
