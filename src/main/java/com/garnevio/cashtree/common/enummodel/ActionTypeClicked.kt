package com.garnevio.cashtree.common.enummodel

/**
 * Wallet actions that the membership's features (MembershipInfo.fitur) can switch off.
 */
enum class ActionTypeClicked {
    TOPUP,
    TRANSFER,
    QRIS
}
