/*
 * Holds non-null account fields without Keep or SerializedName annotations.
 */
package com.garnevio.cashtree.data.model.response

data class RegMembershipBasicCompleteResponse(val accoundId: String, val phoneNumber: String, val accountType : String)
