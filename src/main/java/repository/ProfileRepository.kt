/*
 * Exposes profile and membership operations, each returned as a Flow that the caller collects. The
 * registration calls take typed request objects and emit typed responses. The PIN, referral and
 * bank inquiry calls emit Any?, which leaves the caller to interpret the value.
 */
package repository

import com.garnevio.cashtree.data.model.RegMembershipBasicRequest
import com.garnevio.cashtree.data.model.request.AccountInquiryRequest
import com.garnevio.cashtree.data.model.request.ChangePinRequest
import com.garnevio.cashtree.data.model.request.CreatePinAccountRequest
import com.garnevio.cashtree.data.model.request.RegMembershipBasicCompleteRequest
import com.garnevio.cashtree.data.model.request.RegMembershipUpgradePremiumRequest
import com.garnevio.cashtree.data.model.response.ProfileResponse
import com.garnevio.cashtree.data.model.response.RegMembershipBasicCompleteResponse
import com.garnevio.cashtree.data.model.response.RegMembershipBasicResponse
import com.garnevio.cashtree.data.model.response.RegMembershipUpgradePremiumResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/** The signed-in user's profile, PIN, referral code and membership registration. */
interface ProfileRepository {
    fun getProfile(): Flow<ProfileResponse?>

    fun createPinAccount(request: CreatePinAccountRequest): Flow<Any?>

    fun changePin(request: ChangePinRequest): Flow<Any?>

    /**
     * The PIN is sent as a plain string, unlike the request-object PIN calls above.
     */
    fun validatePin(pin: String): Flow<Any?>

    fun setupReferralCode(code: String): Flow<Any?>

    /**
     * Basic registration has a separate completion call with its own request and response types.
     */
    fun regMembershipBasic(request: RegMembershipBasicRequest): Flow<RegMembershipBasicResponse?>

    fun regMembershipBasicComplete(request: RegMembershipBasicCompleteRequest): Flow<RegMembershipBasicCompleteResponse?>

    fun regMembershipUpgradePremium(request: RegMembershipUpgradePremiumRequest): Flow<RegMembershipUpgradePremiumResponse?>

    /** Emits the uploaded file's reference. */
    fun uploadDocument(file: MultipartBody.Part): Flow<String?>

    /**
     * Takes a typed inquiry request but emits an untyped result.
     */
    fun saveInquiryBankAccount(request: AccountInquiryRequest): Flow<Any?>
}
