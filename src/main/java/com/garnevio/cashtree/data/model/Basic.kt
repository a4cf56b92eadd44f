/*
 * Groups a membership type with its icon, id and a nullable list of nullable benefits.
 */
package com.garnevio.cashtree.data.model

import com.garnevio.cashtree.common.enummodel.TypeMember

data class Basic (

    var benefit: List<Benefit?>?,

    var icon: String?,

    var id: Int?,

    var membershipType: TypeMember?

)
