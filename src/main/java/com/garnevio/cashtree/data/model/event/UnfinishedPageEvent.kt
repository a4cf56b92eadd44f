/*
 * Carries one Int page number, and no range check is applied to it.
 */
package com.garnevio.cashtree.data.model.event

data class UnfinishedPageEvent(val page : Int)
