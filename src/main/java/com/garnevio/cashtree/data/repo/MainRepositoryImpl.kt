package com.garnevio.cashtree.data.repo

import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import kotlinx.coroutines.flow.flow
import network.ApiService
import repository.MainRepository

/**
 * The bodies are in MainRepositoryGetConfigFlow.kt and MainRepositoryGetInfoFlow.kt. Each
 * collection sends the request again.
 */
class MainRepositoryImpl(
    val api: ApiService,
    resourceManager: ResourceManager
) : MainRepository {
    /** Throws ClassCastException if the bound ResourceManager is not a SessionPreferences. */
    val local = resourceManager as SessionPreferences

    override fun getConfig() = flow { getConfigFlow(this) }

    override fun getInfo() = flow { getInfoFlow(this) }
}
