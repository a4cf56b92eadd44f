package com.garnevio.cashtree.common.enummodel

/** The flow an OTP sheet verifies for; the ordinals are read by the OTP listeners. */
enum class ViewTypeOtp {
    VIEW_TYPE_LOGIN,
    VIEW_TYPE_REGISTER,
    VIEW_TYPE_CHANGE_PIN,
    VIEW_TYPE_MEMBERSHIP
}
