/*
 * Describes one benefit entry and implements Serializable, unlike Bridging, which has the same
 * four fields.
 */
package com.garnevio.cashtree.data.model

data class Benefit (

    var desc: String?,

    var icon: String?,

    var subType: String?,

    var title: String?

) : java.io.Serializable
