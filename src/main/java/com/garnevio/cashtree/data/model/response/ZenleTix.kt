/*
 * Holds one content item; every field defaults to null, so callers can set only the fields they
 * have by using named arguments.
 */
package com.garnevio.cashtree.data.model.response

data class ZenleTix(
    val id:String? = null,
    val contentType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val imgBanner: String? = null,
    val reward: String? = null,
    val rewardType: String? = null,
    val deeplink: String? = null,
    val browser: String? = null,
    val buttonLabel: String? = null
)
