package com.garnevio.cashtree.common.enummodel

/**
 * The shop's menu entries. ShopResultObserver and the switch maps route by ordinal: phone credit 0,
 * e-wallet 1, voucher 2. Sent as a Serializable intent extra.
 */
enum class TypeMenuShop {
    TYPE_PHONE_BALANCE,
    TYPE_E_WALLET,
    TYPE_VOUCHER
}
