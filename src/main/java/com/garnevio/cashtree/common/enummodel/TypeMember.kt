package com.garnevio.cashtree.common.enummodel

/**
 * The m-bayar membership of the account, matched by name against the upper-cased "membership"
 * value the server sends. WalletFragment switches on the ordinal: BASIC 0, VITI 1, UNREGISTER 3.
 */
enum class TypeMember {
    BASIC,
    VITI,
    MEMBERSHIP_DEFAULT,
    UNREGISTER,
    DEFAULT
}
