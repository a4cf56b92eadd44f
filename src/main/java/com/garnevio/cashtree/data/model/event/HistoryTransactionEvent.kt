/*
 * Carries one filter name string, and two instances match when their names match.
 */
package com.garnevio.cashtree.data.model.event

data class HistoryTransactionEvent(val filterName : String)
