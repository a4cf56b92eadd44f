/*
 * Country entry with an integer flag, name, initial and code, where only isSelected is mutable.
 */
package com.garnevio.cashtree.data.model

data class CountryCode(
    val flag: Int,
    val name: String,
    val initial: String,
    val code: String,
    var isSelected: Boolean
)
