/*
 * Carries one Boolean status that is compared by value, like the other events here.
 */
package com.garnevio.cashtree.data.model.event

data class MoveAbleEventFloating(val status : Boolean)
