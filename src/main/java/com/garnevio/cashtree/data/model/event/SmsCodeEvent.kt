/*
 * Wraps a single smsCode string, and two instances match when their codes match.
 */
package com.garnevio.cashtree.data.model.event

data class SmsCodeEvent(
    val smsCode: String
)
