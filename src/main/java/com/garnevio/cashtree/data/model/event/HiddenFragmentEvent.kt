/*
 * Carries one Boolean hidden flag, and instances are compared by that value.
 */
package com.garnevio.cashtree.data.model.event

data class HiddenFragmentEvent(val hidden : Boolean)
