/*
 * Holds one inbox item as read from JSON, with each property bound to a Gson key of the same name.
 * @Keep stops code shrinking from removing or renaming the class. toInbox turns the item into the
 * app's Inbox model.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InboxResponse(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("deeplink")
    var deeplink: String?,
    @SerializedName("img")
    var img: String?,
    @SerializedName("isRead")
    var isRead: Boolean?,
    @SerializedName("browser")
    var browser: String?,
    @SerializedName("body")
    var body: String?,
    @SerializedName("tm")
    var tm: String?
) {
    /**
     * Passes the eight fields to Inbox by position. Position is left out, so it takes its default
     * of 0.
     */
    fun toInbox():Inbox {
        return Inbox(
            id,
            title,
            deeplink,
            img,
            isRead,
            browser,
            body,
            tm
        )
    }

    /**
     * Lists the eight fields; there is no position here.
     */
    override fun toString(): String {
        return "InboxResponse(id=$id, title=$title, deeplink=$deeplink, img=$img, isRead=$isRead, browser=$browser, body=$body, tm=$tm)"
    }
}
