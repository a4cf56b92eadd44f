package app.auth2;

public abstract class TokenLogTags {
    /**
     * Built from TokenRefreshInterceptor, not this class, so the tag reads as the interceptor's.
     */
    public static final String TAG = "ctTag " + TokenRefreshInterceptor.class.getSimpleName();
}
