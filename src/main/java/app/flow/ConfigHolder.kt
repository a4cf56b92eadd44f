package app.flow

import kotlinx.coroutines.sync.Mutex

/**
 * Holds a [Mutex] and a [Store] built from the given [StoreConfig].
 */
class ConfigHolder(config: StoreConfig) {
    /**
     * Each holder owns its own mutex, so locking one holder never blocks another.
     */
    val mutex = Mutex()
    val store = Store(config)
}
