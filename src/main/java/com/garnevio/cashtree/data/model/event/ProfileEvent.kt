/*
 * Wraps one ProfileResponse, so equality relies on that type's own equals.
 */
package com.garnevio.cashtree.data.model.event

import com.garnevio.cashtree.data.model.response.ProfileResponse

data class ProfileEvent(val profile: ProfileResponse)
