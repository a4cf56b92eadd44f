package repository

import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun getNotification(id: Int): Flow<Any?>
    /** Emits true once the server has marked the notification read. */
    fun readNotification(id: String): Flow<Boolean?>
}
