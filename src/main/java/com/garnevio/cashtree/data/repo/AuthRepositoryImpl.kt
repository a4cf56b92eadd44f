package com.garnevio.cashtree.data.repo

import android.app.Application
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import com.garnevio.cashtree.data.model.LocationData
import kotlinx.coroutines.flow.flow
import network.ApiService
import repository.AuthRepository

/**
 * The bodies are in CheckAuthExistsFlow.kt, LoginFlow.kt and RegisterFlow.kt. Each collection
 * sends the request again.
 */
class AuthRepositoryImpl(
    val application: Application,
    val api: ApiService,
    resourceManager: ResourceManager
) : AuthRepository {
    val tag = "ctTag " + AuthRepositoryImpl::class.java.simpleName

    /** Throws ClassCastException if the bound ResourceManager is not a SessionPreferences. */
    val local = resourceManager as SessionPreferences

    /** Read on each request, so a location stored after start-up is sent. */
    val location: LocationData? get() = local.getLocation()

    override fun checkAuthExists(phoneNumber: String, strategy: String, otpMethod: String) =
        flow { doCheckAuthExists(this, phoneNumber, strategy, otpMethod) }

    override fun login(idToken: String, notificationToken: String?, phoneNumber: String) =
        flow { doLogin(this, phoneNumber, idToken, notificationToken) }

    override fun register(phoneNumber: String, idToken: String, notificationToken: String?) =
        flow { doRegister(this, phoneNumber, idToken, notificationToken) }
}
