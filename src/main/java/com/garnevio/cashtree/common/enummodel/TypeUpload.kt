package com.garnevio.cashtree.common.enummodel

/** Which KYC photo an upload is: the ID card (KTP) or the selfie holding it. */
enum class TypeUpload {
    KTPUPLOAD,
    SELFIEKTP
}
