/*
 * Mutable record of an integer id and a count, default one.
 */
package com.garnevio.cashtree.data.model.table

data class InfoDialogTable(
    var id: Int,
    var count : Int = 1 ,
)
