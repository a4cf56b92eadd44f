package com.garnevio.cashtree.data.repo

import android.content.Context
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.response.InviteFriendsResponse
import com.google.gson.Gson
import json.JsonConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.ContactFlowSource

/**
 * Koin builds this with the application context only; the context serves the phone's contacts
 * (ContactPagingSourceFactory), and the API and session are taken from Koin when first used.
 */
class ContactRepositoryImpl(val context: Context) : ContactFlowSource, KoinComponent {

    private val api: ApiService by lazy { get() }
    /** The cast throws if the bound ResourceManager is not a SessionPreferences. */
    private val local: SessionPreferences by lazy { get<ResourceManager>() as SessionPreferences }

    /**
     * The invite summary (reward, referral code and link, contacts to invite). Only status 200
     * emits; any other status throws with the error text from data.
     */
    override fun getInviteFriends(): Flow<InviteFriendsResponse?> = flow {
        val location = local.getLocation()
        val response = api.getInviteFriends(
            "Bearer ${local.getToken()}",
            AppUtils.versionCode,
            AppUtils.getSdkVersion(),
            AppUtils.getLocale(),
            "com.garnevio.cashtree",
            AppUtils.getDeviceModel(),
            location?.longitude,
            location?.latitude
        )
        if (response.statusCode != 200)
            throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
        emit(response.data)
    }
}
