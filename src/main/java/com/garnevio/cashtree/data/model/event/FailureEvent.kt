/*
 * Wraps one Failure value, and equality and hashCode follow Failure's own.
 */
package com.garnevio.cashtree.data.model.event

import com.garnevio.cashtree.data.model.Failure

data class FailureEvent(val failure: Failure)
