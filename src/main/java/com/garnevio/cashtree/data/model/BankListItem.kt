/*
 * Describes one bank list entry; every field has a default, so it can be built with no arguments.
 */
package com.garnevio.cashtree.data.model

data class BankListItem (
    var bankIcon : String? = "", var code : String? = "", var name : String? = "", var viewType : Int = 0
)
