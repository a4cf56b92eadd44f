package com.garnevio.cashtree.data.repo

import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import kotlinx.coroutines.flow.flow
import network.ApiService
import repository.InboxRepository

/**
 * The inbox; the bodies are in InboxRepositoryGetInboxFlow.kt and InboxRepositorySendInboxIsReadFlow.kt.
 */
class InboxRepositoryImpl(
    internal val api: ApiService,
    resourceManager: ResourceManager
) : InboxRepository {

    /** The cast throws if the bound ResourceManager is not a SessionPreferences. */
    internal val local = resourceManager as SessionPreferences
    internal val location = local.getLocation()

    override fun getInbox(page: Int) = flow { getInboxFlow(page, this) }

    override fun sendInboxRead(inboxId: String) = flow { sendInboxIsReadFlow(inboxId, this) }
}
