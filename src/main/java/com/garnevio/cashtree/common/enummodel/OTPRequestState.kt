package com.garnevio.cashtree.common.enummodel

/**
 * Progress of a phone verification request. SENDED (ordinal 3) means a code is out, so the
 * collectors re-emit the stored one instead of asking again.
 */
enum class OTPRequestState {
    DEFAULT,
    PENDING,
    FAILED,
    SENDED,
    COMPLETED,
    ALREADY_SENT
}
