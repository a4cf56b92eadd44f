/*
 * Value holder that pairs a coroutine Mutex with an optional SessionSubscriber. The subscriber
 * starts null and may be assigned later. equals, hashCode and toString all use both fields, so the
 * hash changes once the subscriber is set. An instance used as a hash key should not have its
 * subscriber changed while it is stored.
 */
package session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;

import com.google.firebase.sessions.api.SessionSubscriber;

public final class SessionDependency {
    public final Mutex mutex;
    public SessionSubscriber subscriber;

    public SessionDependency(Mutex mutex) {
        Intrinsics.checkNotNullParameter(mutex, "mutex");
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDependency)) {
            return false;
        }
        SessionDependency sessionDependency = (SessionDependency) obj;
        if (!Intrinsics.areEqual(this.mutex, sessionDependency.mutex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriber, sessionDependency.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.mutex.hashCode() * 31;
        SessionSubscriber bannerItem = this.subscriber;
        // A null subscriber adds 0. Example: a mutex hash of h with no subscriber gives h*31.
        return hashCode + (bannerItem == null ? 0 : bannerItem.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
