/*
 * Holds a needUpdate flag, currentVersion, and title, message and button text, all non-null.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

@Keep
data class App(
    val needUpdate: Boolean,
    val currentVersion: String,
    val title: String,
    val message: String,
    val buttonText: String,
)
