package com.garnevio.cashtree.common.enummodel

/**
 * The premium upgrade request's state, matched by name against the upper-cased "upgradeStatus";
 * DEFAULT stands for a missing or unknown value.
 */
enum class UpgradeStatus {
    DEFAULT,
    PENDING,
    SUBMITED,
    REJECTED
}
