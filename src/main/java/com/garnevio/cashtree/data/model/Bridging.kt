/*
 * Holds the same four nullable text fields as Benefit, but is not Serializable.
 */
package com.garnevio.cashtree.data.model

data class Bridging (

    var desc: String?,

    var icon: String?,

    var subType: String?,

    var title: String?

)
