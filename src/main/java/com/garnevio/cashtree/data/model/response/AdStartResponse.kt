/*
 * Four nullable fields, each defaulting to null, matched to JSON keys by name.
 */
package com.garnevio.cashtree.data.model.response

data class AdStartResponse(
    val progress: Boolean? = null,
    val progressLabel: String? = null,
    val browser: String? = null,
    val redirect: String? = null,
)
