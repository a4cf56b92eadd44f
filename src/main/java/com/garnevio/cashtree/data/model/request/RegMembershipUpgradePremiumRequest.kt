/*
 * Premium upgrade request of seventeen non-null strings for identity, personal details, address
 * and two images, and unlike the annotated request models it carries no SerializedName or Keep
 * annotations.
 */
package com.garnevio.cashtree.data.model.request

data class RegMembershipUpgradePremiumRequest(
    val identityNumber: String,
    val name: String,
    val birthDate: String,
    val birthPlace: String,
    val religion: String,
    val nationality: String,
    val maritalStatus: String,
    val motherMaidenName: String,
    val jobStatus: String,
    val address: String,
    val province: String,
    val city: String,
    val district: String,
    val subDistrict: String,
    val postalCode: String,
    val identityImage: String,
    val profPicImage: String
)
