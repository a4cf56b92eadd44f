/*
 * Lets every request through and, when the reply is 401, runs refreshToken under a lock on this
 * instance before returning that reply. refreshToken builds its own Retrofit client, whose log
 * lines go through TokenRefreshLogger, and reads the stored token and notification token from the
 * session, which must be a SessionPreferences. If either token is empty, or the refresh call
 * returns a non-success code, the session is invalidated: preferences cleared, Firebase signed
 * out, NotificationHelper told, an InvalidateTokenEvent posted and the failed-expired flag set. On
 * success the new tokens and verified flag are stored and the failed-expired flag is cleared.
 */
package app.auth2;

import logging.Logger2;
import network.ApiService;
import app.notification.NotificationHelper;
import app.prefs.ResourceManager;
import app.prefs.SessionPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.data.model.InvalidateTokenEvent;
import com.garnevio.cashtree.data.model.LocationData;
import com.garnevio.cashtree.data.model.RefreshTokenRequest;
import com.garnevio.cashtree.data.model.RefreshTokenResponse;
import com.garnevio.cashtree.data.model.ResponseWrapper;
import com.garnevio.cashtree.helper.RxBus;

import java.io.IOException;

import kotlinx.coroutines.flow.MutableSharedFlow;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TokenRefreshInterceptor implements Interceptor {
    public final String tag = "ctTag " + TokenRefreshInterceptor.class.getSimpleName();
    /**
     * refreshToken casts this to SessionPreferences; a ClassCastException is not among the
     * exceptions it catches, so it leaves intercept.
     */
    public final ResourceManager session;

    public TokenRefreshInterceptor(ResourceManager session) {
        this.session = session;
    }

    // On 401 the tokens are refreshed; the original response is still returned.
    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        okhttp3.Response originalResponse = chain.proceed(chain.request().newBuilder().build());
        if (originalResponse.code() == 401) {
            // Locking on this makes concurrent 401s refresh one after another; each waiting thread
            // still runs its own refresh once it gets the lock.
            synchronized (this) {
                refreshToken();
            }
        }
        return originalResponse;
    }

    public final void refreshToken() {
        try {
            final String tag = this.tag;
            // A fresh client is built on every call and holds only the logging interceptor, not
            // this one, so a 401 from the refresh endpoint does not start another refresh; the
            // base URL comes from a system property with a fixed default.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("cashtree.api.url", "https://api-live.service.example/")).addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder()
                    .addInterceptor(new HttpLoggingInterceptor(new TokenRefreshLogger(this))
                            .setLevel(HttpLoggingInterceptor.Level.BASIC)
                    ).build()).build();
            ApiService api = retrofit.create(ApiService.class);
            SessionPreferences prefs = (SessionPreferences) session;
            String notificationToken;
            // without a token or a notification token the session is invalidated
            if (prefs.getToken().length() <= 0
                    || ((notificationToken = prefs.preferences.getString("notification_token", "")) == null
                    ? "" : notificationToken).length() <= 0) {
                // Invalidation runs clear storage, sign out, notify, post the event, then sets the
                // failed-expired flag last, after the clear; a null notification token counts as
                // empty.
                prefs.preferences.edit().clear().apply();
                FirebaseAuth.getInstance().signOut();
                NotificationHelper.onSessionInvalidated();
                MutableSharedFlow events = RxBus.events;
                RxBus.sendEvent(new InvalidateTokenEvent(prefs.getToken(), ""));
                prefs.setFailedExpiredSession(true);
                return;
            }

            AppUtils appUtils = AppUtils.instance;
            String versionCode = AppUtils.versionCode;
            String sdkVersion = AppUtils.getSdkVersion();
            String locale = AppUtils.getLocale();
            String deviceModel = AppUtils.getDeviceModel();
            LocationData location = prefs.getLocation();
            // Without a stored location, both coordinates go to the request as null.
            String longitude = location != null ? location.getLongitude() : null;
            String latitude = location != null ? location.getLatitude() : null;
            // Read again rather than reusing the value from the check; null becomes an empty
            // string in the request body.
            notificationToken = prefs.preferences.getString("notification_token", "");
            RefreshTokenRequest request = new RefreshTokenRequest(prefs.getToken(),
                    notificationToken == null ? "" : notificationToken);
            // execute() blocks the calling thread, here the one running intercept, until the
            // refresh reply arrives.
            Response<ResponseWrapper<RefreshTokenResponse>> response = api.refreshToken(versionCode, sdkVersion, locale, "com.example.app", deviceModel, longitude, latitude, request).execute();

            if (response.isSuccessful()) {
                Logger2.log(2, tag, "doRefreshToken success: " + response.raw());
                RefreshTokenResponse refreshTokenResponse;
                // Each missing part falls back: a 2xx reply with a null body stores access and
                // refresh tokens as "" and verified as false, and still clears the failed-expired
                // flag.
                ResponseWrapper<RefreshTokenResponse> value = response.body();
                if (value != null) {
                    refreshTokenResponse = value.getData();
                } else {
                    refreshTokenResponse = null;
                }

                String accessToken = refreshTokenResponse != null ? refreshTokenResponse.getAccessToken() : null;
                if (accessToken == null) {
                    accessToken = "";
                }
                prefs.setToken(accessToken);
                String refreshToken = refreshTokenResponse != null ? refreshTokenResponse.getRefreshToken() : null;
                if (refreshToken == null) {
                    refreshToken = "";
                }
                prefs.setRefreshToken(refreshToken);
                Boolean isVerified = refreshTokenResponse != null ? refreshTokenResponse.isVerified() : null;
                if (isVerified == null) {
                    isVerified = false;
                }
                prefs.setVerified(isVerified);
                prefs.setFailedExpiredSession(false);
            } else {
                // if request failed invalidate user
                Logger2.log(5, tag, "doRefreshToken failed: " + response.raw());
                // Any non-2xx reply gets the same invalidation as the empty-token branch above.
                prefs.preferences.edit().clear().apply();
                FirebaseAuth.getInstance().signOut();
                NotificationHelper.onSessionInvalidated();
                MutableSharedFlow events = RxBus.events;
                RxBus.sendEvent(new InvalidateTokenEvent(prefs.getToken(), ""));
                prefs.setFailedExpiredSession(true);
            }
        } catch (IOException e) {
            // Network failures are only logged; stored tokens and the failed-expired flag keep
            // their previous values.
            Logger2.log(5, tag, "Error IOException " + e.getLocalizedMessage());
            e.printStackTrace();
        } catch (NullPointerException e2) {
            // Covers nulls such as a null stored token; as with IOException, nothing is
            // invalidated.
            Logger2.log(5, tag, "Error NullPointerException " + e2.getLocalizedMessage());
            e2.printStackTrace();
        }
    }
}
