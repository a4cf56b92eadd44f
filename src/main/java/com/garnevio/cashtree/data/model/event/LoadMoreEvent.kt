/*
 * Carries one Boolean status, with equals, copy and toString generated by the data class.
 */
package com.garnevio.cashtree.data.model.event

data class LoadMoreEvent(val status : Boolean)
