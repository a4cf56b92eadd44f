/*
 * Groups the basic and premium membership settings; either one may be null.
 */
package com.garnevio.cashtree.data.model

data class MembershipConfig(
    var basic: Basic?,
    var premium: PremiumMembership?,
)
