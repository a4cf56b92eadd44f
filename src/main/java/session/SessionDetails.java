/*
 * Immutable value that holds one non-null session id. Two instances are equal exactly when their
 * ids are equal, and the hash is the id's string hash. toString renders as
 * SessionDetails(sessionId=<id>).
 */
package session;

import app.camera.CommonHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // A null id is rejected here with NullPointerException, so hashCode can call
        // sessionId.hashCode without a null check.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, ((SessionDetails) obj).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendStringChar(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
