package com.garnevio.cashtree.common.enummodel

/** The two steps of PIN creation: the first entry and its confirmation. */
enum class ViewTypePin {
    CREATE_PIN,
    CONFIRM_PIN
}
