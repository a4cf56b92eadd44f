package com.garnevio.cashtree.helper

/** OTP codes read from an incoming SMS, sent on RxBus to the open OTP sheet (register or login flow). */
sealed class BusOtp {
    data class OtpRegisterReceiver(val data: String) : BusOtp()
    data class OtpLoginReceiver(val data: String) : BusOtp()
}
