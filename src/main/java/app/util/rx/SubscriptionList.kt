package app.util.rx

import java.util.ArrayList
import kotlin.collections.Collection
import java.util.LinkedList

import rx.exceptions.Exceptions

import rx.Subscription as m_2

/**
 * Subscription that can contain multiple other subscriptions and unsubscribes
 * from all of them in a single method call, and handles late-binding of subscriptions.
 *
 */
class SubscriptionList : m_2 {
    var subscriptions: LinkedList<m_2>? = null
    @Volatile
    var unsubscribed: Boolean = false

    /**
     * Checks if this list is unsubscribed.
     *
     * @return `true` if this list is unsubscribed, `false` otherwise
     */
    override fun isUnsubscribed(): Boolean {
        return unsubscribed
    }

    /**
     * Adds a new subscription to this `SubscriptionList` if the
     * `SubscriptionList` is not yet unsubscribed.  If the `SubscriptionList`
     * *is* unsubscribed, `s` will be unsubscribed by
     * this method.
     *
     * @param s
     * the subscription to add
     */
    fun add(s: m_2) {
        // An already unsubscribed subscription is dropped without being stored.
        if (s.isUnsubscribed) {
            return
        }
        // This unlocked read of the volatile flag is a fast path. The flag is read again under the
        // lock because unsubscribe may have run in between.
        if (!unsubscribed) {
            synchronized(this) {
                if (!unsubscribed) {
                    var subs: LinkedList<m_2>? = subscriptions
                    if (subs == null) {
                        // The list is created on the first add only.
                        subs = LinkedList<m_2>()
                        subscriptions = subs
                    }
                    subs!!.add(s)
                    return
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe()
    }

    /**
     * Unsubscribes any subscriptions that are currently part of this `SubscriptionList` and
     * remove them from the list.
     */
    override fun unsubscribe() {
        // Repeated calls return here, so subscriptions are released at most once.
        if (unsubscribed) {
            return
        }
        var list: ArrayList<Throwable>? = null
        var a: Collection<m_2>? = null
        synchronized(this) {
            if (unsubscribed) {
                return
            }
            // The flag is set and the list detached under the same lock. A concurrent add either
            // lands in the detached list or unsubscribes its own subscription.
            unsubscribed = true
            a = subscriptions
            subscriptions = null
        }
        if (a != null) {
            // Runs outside the lock. One failure does not stop the remaining subscriptions, and
            // failures are collected instead.
            for (s in a!!) {
                try {
                    s.unsubscribe()
                } catch (ex: Throwable) {
                    if (list == null) {
                        list = ArrayList()
                    }
                    list!!.add(ex)
                }

            }
            // The collected failures are passed on only after every subscription has been tried.
            Exceptions.throwIfAny(list)
        }
    }
}
