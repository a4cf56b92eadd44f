/*
 * Holds one account's details, from group and type through balance, phone and upgrade status, in
 * nullable mutable fields.
 */
package com.garnevio.cashtree.data.model

import com.garnevio.cashtree.common.enummodel.UpgradeStatus

/**
 * No field has a default, so callers must pass all eleven, even if only as null.
 */
data class AccountInfo(
    var accountGroupId: String?,
    var accountGroupName : String?,
    var accountId : String?,
    var accountName : String?,
    var accountTypeId:String?,
    var accountTypeName: String?,
    var balance:Int?,
    var customerStatus : String?,
    var phone : String?,
    var registrationTimestamp : String?,
    var upgradeStatus: UpgradeStatus?,
    )
