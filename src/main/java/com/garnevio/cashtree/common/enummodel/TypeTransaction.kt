package com.garnevio.cashtree.common.enummodel

/** Which history a transaction detail comes from: wallet history, shop history, or a shop payment. */
enum class TypeTransaction {
    HISTORY,
    HISTORY_SHOP,
    SHOP
}
