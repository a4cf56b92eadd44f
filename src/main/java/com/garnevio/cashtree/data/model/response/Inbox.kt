/*
 * Holds one inbox message in mutable form. Every field except position may be null, and position
 * starts at 0 unless it is set.
 */
package com.garnevio.cashtree.data.model.response

data class Inbox(
    var id: Int?,
    var title: String?,
    var deeplink: String?,
    var img: String?,
    var isRead: Boolean?,
    var browser: String?,
    var body: String?,
    var tm: String?,
    var position: Int = 0
){
    /**
     * Prints all nine fields in declaration order, including position.
     */
    override fun toString(): String {
        return "Inbox(id=$id, title=$title, deeplink=$deeplink, img=$img, isRead=$isRead, browser=$browser, " +
                "body=$body, tm=$tm, position=$position)"
    }
}
