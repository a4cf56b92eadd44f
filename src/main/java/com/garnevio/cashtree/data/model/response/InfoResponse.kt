/*
 * Holds one notice with its text, button label, the counts noticeChance and maxShow, and links.
 * Only image, browser and deeplink are nullable.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

@Keep
data class InfoResponse(
    var id: Int,
    var title: String,
    var description: String,
    var image: String?,
    var buttonLabel: String,
    var noticeChance: Int,
    var maxShow: Int,
    var browser: String?,
    var deeplink: String?
) {
    override fun toString(): String {
        // Prints all nine fields in declaration order.
        return "InfoResponse(id=${id}, title=${title}, description=${description}, image=${image}, buttonLabel=${buttonLabel}, noticeChance=${noticeChance}, maxShow=${maxShow}, browser=${browser}, deeplink=${deeplink})"
    }
}
