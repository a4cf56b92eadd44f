package livedata

import observer.ObserverRegistry

/** The view models' one-shot events: each value reaches each observer once (see ObserverRegistry). */
typealias Event<T> = ObserverRegistry<T>
