/*
 * Pairs a nullable App with a nullable splashscreen string, kept intact by @Keep.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

@Keep
data class ConfigResponse(
    val app: App?,
    val splashscreen: String?
)
