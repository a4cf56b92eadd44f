package com.garnevio.cashtree.common.enummodel

/** What a validated PIN is for; DialogEnterPinCode reads it from its "typeValidatePin" argument. */
enum class TypeValidatePin {
    TYPE_TRANSFER_BANK,
    TYPE_CHANGE,
    TYPE_TRANSFER,
    TYPE_BUY_CARD,
    SEND_TO_BANK,
    PAYMENT_QR,
    SYNC_ACCOUNT
}
