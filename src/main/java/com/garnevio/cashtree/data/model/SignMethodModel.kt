/*
 * Immutable pair of a non-null title and an Int image.
 */
package com.garnevio.cashtree.data.model

data class SignMethodModel(
    val title: String,
    val image: Int
)
