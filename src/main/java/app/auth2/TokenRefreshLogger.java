/*
 * Adapts OkHttp's logging callback so each line from the refresh client is written through Logger2
 * under the interceptor's tag, prefixed with "doRefreshToken: ".
 */
package app.auth2;

import logging.Logger2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class TokenRefreshLogger implements HttpLoggingInterceptor.Logger {
    public final TokenRefreshInterceptor tokenInterceptor;

    public TokenRefreshLogger(TokenRefreshInterceptor interceptor) {
        this.tokenInterceptor = interceptor;
    }

    @Override
    public final void log(String message) {
        final TokenRefreshInterceptor interceptor = tokenInterceptor;
        Logger2.log(2, interceptor.tag, "doRefreshToken: ".concat(message));
    }
}
