/*
 * Holds one account record as a mutable data class whose fields all have defaults, so it can be
 * built with no arguments.
 */
package com.garnevio.cashtree.data.model

/**
 * Nullable strings default to empty, the two Int ids to zero, and isExpanded starts true and
 * counts in equality and copy.
 */
data class CreateVAModel (
    var accountId : String? = "",
    var accountName : String?= "",
    var accountNumber : String? = "",
    var phone : String?= "",
    var accountType : String?= "",
    var bankCode : String?= "",
    var bankName : String?= "",
    var createdAt : String?= "",
    var expiredDate : String?= "",
    var externalId : String? = "",
    var id: Int? = 0,
    var merchantCode: String? = "",
    var status : String? = "",
    var uid : Int? = 0,
    var vendor : String?= "",
    var isExpanded : Boolean = true

)
