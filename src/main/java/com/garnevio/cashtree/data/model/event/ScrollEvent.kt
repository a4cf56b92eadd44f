/*
 * Carries one Boolean isScrolled flag in an object that is compared by value.
 */
package com.garnevio.cashtree.data.model.event

data class ScrollEvent(val isScrolled : Boolean)
