package com.garnevio.cashtree.data.repo

import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import kotlinx.coroutines.flow.flow
import network.ApiService
import repository.HelpRepository

/**
 * The help topics; the body is getHelpFlow in HelpRepositoryGetHelpFlow.kt.
 */
class HelpRepositoryImpl(
    internal val api: ApiService,
    resourceManager: ResourceManager
) : HelpRepository {

    /** The cast throws if the bound ResourceManager is not a SessionPreferences. */
    internal val local = resourceManager as SessionPreferences
    internal val location = local.getLocation()

    override fun getHelp() = flow { getHelpFlow(this) }
}
