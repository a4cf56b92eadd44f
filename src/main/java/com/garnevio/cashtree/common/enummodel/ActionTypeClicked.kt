package com.garnevio.cashtree.common.enummodel

/**
 * Wallet actions that the membership's features (MembershipInfo.fitur) can switch off.
 */
enum class ActionTypeClicked {
    TOPUP,
    TRANSFER,
    // WalletFragment opens the card screen for ordinal 2 and the QR scanner from 3 on.
    CARD,
    QRIS
}
