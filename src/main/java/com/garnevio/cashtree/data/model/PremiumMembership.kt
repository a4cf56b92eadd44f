/*
 * Domain form of a premium membership, built by PremiumResponse.toPremiumMembership; every field
 * is nullable, and the selfie tutorials reuse the UploadIDTutorial type.
 */
package com.garnevio.cashtree.data.model

import com.garnevio.cashtree.common.enummodel.TypeMember

data class PremiumMembership(
        var benefit: List<Benefit>?,
        var bridging: List<Bridging>?,
        var icon: String?,
        var id: Int?,
        var membershipType: TypeMember?,
        var uploadIDTutorial: List<UploadIDTutorial>?,
        var uploadSelfieTutorial: List<UploadIDTutorial>?
)
