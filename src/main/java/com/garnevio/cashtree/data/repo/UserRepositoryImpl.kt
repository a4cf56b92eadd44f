/*
 * Every ProfileRepository method here passes only its API call to the private send. send wraps
 * that call in a flow and supplies the bearer token and stored location each time the flow is
 * collected. getProfile alone adds a step after a successful emit, writing the mapped profile to
 * preferences.
 */
package com.garnevio.cashtree.data.repo

import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import app.prefs.put
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.ApiResponse
import com.garnevio.cashtree.data.model.LocationData
import com.garnevio.cashtree.data.model.PinRequest
import com.garnevio.cashtree.data.model.RefferalCodeRequest
import com.garnevio.cashtree.data.model.RegMembershipBasicRequest
import com.garnevio.cashtree.data.model.request.AccountInquiryRequest
import com.garnevio.cashtree.data.model.request.ChangePinRequest
import com.garnevio.cashtree.data.model.request.CreatePinAccountRequest
import com.garnevio.cashtree.data.model.request.RegMembershipBasicCompleteRequest
import com.garnevio.cashtree.data.model.request.RegMembershipUpgradePremiumRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import network.ApiService
import okhttp3.MultipartBody
import repository.ProfileRepository

/**
 * Every call is a cold flow sending the signed-in user's token and the device headers; status 200
 * emits the data, any other status throws with the server's message.
 */
class UserRepositoryImpl(
    val api: ApiService,
    resourceManager: ResourceManager
) : ProfileRepository {
    /** Throws ClassCastException if the bound ResourceManager is not a SessionPreferences. */
    val local = resourceManager as SessionPreferences

    /**
     * The lambda gets the ready "Bearer …" header and a nullable location; callers turn a missing
     * location into null longitude and latitude.
     */
    private fun <T> send(
        call: suspend (token: String, location: LocationData?) -> ApiResponse<T>
    ): Flow<T?> = flow {
        // Token and location are read at collection time, not when send is called, so a token
        // saved after the flow was created is the one sent.
        val response = call("Bearer " + local.getToken(), local.getLocation())
        // A 200 whose data is null emits null rather than failing.
        if (response.statusCode == 200) {
            emit(response.data)
        } else {
            // The message may be null, which gives a Throwable with no message.
            throw Throwable(response.message)
        }
    }

    /** The profile is also kept as "user_profile" for the screens that read it offline. */
    override fun getProfile() = send { token, location ->
        api.getProfile(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
    }.onEach { profile ->
        if (profile != null) local.preferences.put(Pair(local.gson.toJson(profile.toProfile()), "user_profile"))
    }

    /**
     * Like every method below, the request argument comes after the shared device headers.
     */
    override fun createPinAccount(request: CreatePinAccountRequest) = send { token, location ->
        api.createPinAccount(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
    }

    override fun changePin(request: ChangePinRequest) = send { token, location ->
        api.changePin(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
    }

    /**
     * The raw pin is wrapped in PinRequest before it is sent.
     */
    override fun validatePin(pin: String) = send { token, location ->
        api.validatePin(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, PinRequest(pin))
    }

    /**
     * The code is wrapped in RefferalCodeRequest.
     */
    override fun setupReferralCode(code: String) = send { token, location ->
        api.setupReferralCode(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, RefferalCodeRequest(code))
    }

    override fun regMembershipBasic(request: RegMembershipBasicRequest) = send { token, location ->
        api.regMembershipBasic(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
    }

    override fun regMembershipBasicComplete(request: RegMembershipBasicCompleteRequest) = send { token, location ->
        api.regMembershipBasicComplete(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
    }

    override fun regMembershipUpgradePremium(request: RegMembershipUpgradePremiumRequest) = send { token, location ->
        api.regMembershipUpgradePremium(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
    }

    /**
     * The multipart part is sent as given, with no checks on its size or type.
     */
    override fun uploadDocument(file: MultipartBody.Part) = send { token, location ->
        api.uploadDocument(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, file)
    }

    override fun saveInquiryBankAccount(request: AccountInquiryRequest) = send { token, location ->
        api.saveInquiryBankAccount(token, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
    }
}
