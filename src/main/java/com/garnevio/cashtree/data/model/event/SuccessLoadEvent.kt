/*
 * Carries one Boolean status, and instances are compared by that value.
 */
package com.garnevio.cashtree.data.model.event

data class SuccessLoadEvent(val status : Boolean)
