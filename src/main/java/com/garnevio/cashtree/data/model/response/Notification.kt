/*
 * Notification data with no Gson annotations or @Keep. toNotification returns a copy that keeps
 * the message fields and resets position and viewType to 0.
 */
package com.garnevio.cashtree.data.model.response

data class Notification(
    var body: String?,
    var browser: Any?,
    var deepLink: String?,
    var id: Int?,
    var img: String?,
    var isRead: Boolean?,
    var title: String?,
    var tm: String?,

    var position: Int = 0,
    var viewType: Int = 0
) {
    fun toNotification() = Notification(
        body = body,
        browser = browser,
        deepLink = deepLink,
        id = id,
        img = img,
        isRead = isRead,
        title = title,
        tm = tm
    )
}
