package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Single-slot event holder; preserves last seen Event.
 */
class EventHolder {
    /**
     * One replayed slot with DROP_OLDEST means emit never suspends, and a new subscriber
     * immediately receives the latest event.
     */
    val events = MutableSharedFlow<Event>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    var current: Event? = null
}
