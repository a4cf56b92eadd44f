package repository

import com.garnevio.cashtree.data.model.response.Inbox
import kotlinx.coroutines.flow.Flow

interface InboxRepository {
    fun getInbox(page: Int): Flow<List<Inbox>?>
    /** Emits true once the server has marked the message read. */
    fun sendInboxRead(inboxId: String): Flow<Boolean?>
}
