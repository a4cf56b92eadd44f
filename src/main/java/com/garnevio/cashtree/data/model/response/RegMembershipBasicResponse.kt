/*
 * Holds a registration reply with OTP prefix, attempt count and phone number; both timestamps stay
 * strings, so callers must parse them.
 */
package com.garnevio.cashtree.data.model.response

data class RegMembershipBasicResponse(val message: String,
                                      val otpPrefix: String,
                                      val expiryTimestamp: String,
                                      val requestTimestamp: String,
                                      val attempt: Int,
                                      val phoneNumber: String
                                      )
