/*
 * Describes one shop menu entry with an Int image, a title and its TypeMenuShop kind.
 */
package com.garnevio.cashtree.data.model

import com.garnevio.cashtree.common.enummodel.TypeMenuShop

data class MenuModel(
    val image: Int,
    val title: String,
    val typeMenuShop: TypeMenuShop,
)
