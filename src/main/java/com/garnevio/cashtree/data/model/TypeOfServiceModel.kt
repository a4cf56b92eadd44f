/*
 * Describes a service type by id and name, with its icon stored as an Int.
 */
package com.garnevio.cashtree.data.model

data class TypeOfServiceModel (
    val icon : Int,
    val id : String,
    val name : String
)
