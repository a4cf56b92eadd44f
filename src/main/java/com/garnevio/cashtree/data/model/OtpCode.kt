/*
 * Keeps the Firebase phone-auth verification id and the token used to resend a code; otpPrefix may
 * be left out when constructing.
 */
package com.garnevio.cashtree.data.model

import com.google.firebase.auth.PhoneAuthProvider

data class OtpCode(
    val verificationId: String?,
    val token: PhoneAuthProvider.ForceResendingToken?,
    val otpPrefix: String = ""
)
