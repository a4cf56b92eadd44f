package app.ui2

/**
 * The premium (KYC) form while it is filled in over several screens: the personal data saved by
 * the form, then the uploaded ID card (primaryUpload) and selfie (secondaryUpload) references.
 */
object PremiumFormData {
    @JvmField var identityNumber = ""
    @JvmField var fullName = ""
    @JvmField var birthOfDate = ""
    @JvmField var placeOfBirth = ""
    @JvmField var religion = ""
    @JvmField var nationality = ""
    @JvmField var maritalStatus = ""
    @JvmField var motherMaidenName = ""
    @JvmField var jobStatus = ""
    @JvmField var address = ""
    @JvmField var province = ""
    @JvmField var city = ""
    @JvmField var district = ""
    @JvmField var subdistrict = ""
    @JvmField var postalCode = ""
    @JvmField var primaryUpload = ""
    @JvmField var secondaryUpload = ""
}
