/*
 * All five fields are nullable, so callers must handle each missing value.
 */
package com.garnevio.cashtree.data.model.response

data class RegMembershipUpgradePremiumResponse(val customerId: String?, val upgradeStatus: String?, val customerStatus: String?, val message: String?, val title: String?)
