/*
 * Describes one profile menu row with an Int icon, a title and a status flag.
 */
package com.garnevio.cashtree.data.model

data class MenuProfileModel(
    val icon: Int,
    val title: String,
    val status: Boolean,
)
