/*
 * Pairs a title string and a desc string into one value that is compared by both.
 */
package com.garnevio.cashtree.data.model.event

data class OnNotificationEvent(val title : String, val desc : String)
