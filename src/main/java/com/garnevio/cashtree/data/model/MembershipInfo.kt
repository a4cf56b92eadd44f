/*
 * Bundles account info, the fitur value, the membership type and the createPin flag; only the
 * first two may be null.
 */
package com.garnevio.cashtree.data.model

import com.garnevio.cashtree.common.enummodel.TypeMember

data class MembershipInfo(
    var accountInfoResponse: AccountInfo?,
    var fitur: Fitur?,
    var membership: TypeMember,
    var createPin: Boolean
)
