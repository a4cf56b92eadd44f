package app.auth2;

import app.helpers.EventHelpers;

public abstract class TokenLogTags {
    /**
     * Built from TokenManager, not this class, so the tag reads as TokenManager's.
     */
    public static final String TAG = EventHelpers.appendClassName(TokenManager.class, new StringBuilder("ctTag "));
}
