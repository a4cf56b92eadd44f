/*
 * Invite-friends data with reward figures, referral details and contacts; only referralCode is
 * declared nullable.
 */
package com.garnevio.cashtree.data.model.response

import com.garnevio.cashtree.data.model.Contact

data class InviteFriendsResponse(
    val totalReward: Int,
    val childInvite: Int,
    val rewardType: String,
    val reward: Int,
    val banner: String,
    val referralCode: String?,
    val referralLink: String,
    val potentialReward: String,
    val contacts: List<Contact>
)
