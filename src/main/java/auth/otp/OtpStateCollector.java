/*
 * Collects results from the OTP view model's flows, with one class serving five flows through a
 * mode number. The account-check and basic-membership modes stop progress and start the countdown.
 * The login and registration modes write the access and refresh tokens, a logged-in flag, the
 * verified flag and the notification token into SessionPreferences. Login then reports true on
 * successEvent, and registration reports the token on progressEvent. The last mode only sets
 * sessionEvent. Every branch returns Unit.
 */
package auth.otp;

import android.content.SharedPreferences;

import app.prefs.SessionPreferences;
import app.prefs.SharedPreferencesExt;

import kotlin.Unit;

import com.google.firebase.messaging.FirebaseMessaging;
import com.garnevio.cashtree.data.model.AuthExistsModel;
import com.garnevio.cashtree.data.model.LoginModel;
import com.garnevio.cashtree.data.model.RegisterModel;
import com.garnevio.cashtree.data.model.response.RegMembershipBasicCompleteResponse;
import com.garnevio.cashtree.data.model.response.RegMembershipBasicResponse;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Pair;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

public final class OtpStateCollector implements FlowCollector {

    public final EnterOtpViewModel viewModel;
    public final int mode;

    public OtpStateCollector(EnterOtpViewModel enterOtpViewModel, int i) {
        this.mode = i;
        this.viewModel = enterOtpViewModel;
    }

    // Modes: 0 account check, 1 login, 2 registration, 3 basic membership, otherwise membership completion.
    @Override
    public final Object emit(Object authExistsModel2, Continuation continuation) {
        Unit unit = Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                AuthExistsModel authExistsModel = (AuthExistsModel) authExistsModel2;
                // A null model, or a status other than TRUE, only stops progress. When the status
                // is TRUE and the method is "firebase", nothing happens here. Any other method
                // stops progress and starts the countdown.
                if (authExistsModel != null ? !Intrinsics.areEqual(authExistsModel.getStatus(), Boolean.TRUE) : true) {
                    this.viewModel.onProgress(false);
                } else if (!Intrinsics.areEqual(authExistsModel.getOtpMethod(), "firebase")) {
                    this.viewModel.onProgress(false);
                    this.viewModel.startCountdown();
                }
                return unit;
            case 1:
                String emptyString = null;
                LoginModel loginModel = (LoginModel) authExistsModel2;
                FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                // The topic subscription is started on every login emission, before any tokens are
                // saved. It runs even when the model is null.
                firebaseMessaging.subscribeToTopic("channel_sampleapp");

                if (loginModel != null) {
                    emptyString = loginModel.getToken();
                }
                ((SessionPreferences) this.viewModel.authConfig).setToken( emptyString != null ? emptyString : "");
                String refreshToken = loginModel != null ? loginModel.getRefreshToken() : null;

                SessionPreferences authConfig = (SessionPreferences) this.viewModel.authConfig;
                authConfig.setRefreshToken(refreshToken != null ? refreshToken : "");
                SharedPreferences preference = authConfig.preferences;

                Pair[] pairs = new Pair[1];
                Boolean z = Boolean.valueOf(true);
                // Each Pair is built value first and key second before being handed to
                // SharedPreferencesExt.put.
                pairs[0] = new Pair<>(z, "is_logged_in");
                SharedPreferencesExt.put(preference, pairs);
                String verified = loginModel != null ? loginModel.isVerified() : null;

                SessionPreferences authConfig2 = (SessionPreferences) this.viewModel.authConfig;

                // Boolean.parseBoolean is true only for "true" in any letter case. A null or any
                // other string stores false.
                authConfig2.setVerified(Boolean.parseBoolean(verified));

                // The notification token comes from verifyEvent's current value, and a null value
                // becomes an empty string.
                String value = (String) this.viewModel.verifyEvent.getValue();
                String str3 = value != null ? value : "";

                SharedPreferences preference2 = authConfig2.preferences;

                Pair[] pairs2 = new Pair[1];
                pairs2[0] = new Pair<>(str3, "notification_token");
                SharedPreferencesExt.put(preference2, pairs2);
                // Success is reported only after all login values are written.
                this.viewModel.successEvent.postValue(z);
                return unit;
            case 2:
                String emptyString3 = null;
                RegisterModel registerModel = (RegisterModel) authExistsModel2;
                FirebaseMessaging firebaseMessaging2 = FirebaseMessaging.getInstance();
                firebaseMessaging2.subscribeToTopic("channel_sampleapp");

                if (registerModel != null) {
                    emptyString3 = registerModel.getToken();
                }

                ((SessionPreferences) this.viewModel.authConfig).setToken( emptyString3 != null ? emptyString3 : "");


                SessionPreferences authConfig3 = (SessionPreferences) viewModel.authConfig;
                authConfig3.getClass();

                SharedPreferences preference3 = authConfig3.preferences;

                Pair[] pairs3 = new Pair[1];
                Boolean z2 = Boolean.valueOf(true);
                // Registration writes the logged-in flag before the verified flag and refresh
                // token, which is the reverse of the login order.
                pairs3[0] = new Pair<>(z2, "is_logged_in");

                SharedPreferencesExt.put(preference3, pairs3);

                String verified3 = registerModel != null ? registerModel.isVerified() : null;

                authConfig3.setVerified(Boolean.parseBoolean(verified3));

                String accesToken = registerModel != null ? registerModel.getRefreshToken() : null;

                authConfig3.setRefreshToken( accesToken != null ? accesToken : "");

                // Here String.valueOf turns a null verifyEvent value into the text "null", unlike
                // the empty string used in the login branch.
                String str4 = String.valueOf(viewModel.verifyEvent.getValue());

                SharedPreferences preference4 = authConfig3.preferences;

                Pair[] pairs4 = new Pair[1];
                pairs4[0] = new Pair<>(str4, "notification_token");
                SharedPreferencesExt.put(preference4, pairs4);
                // The access token is read again from the model and sent on progressEvent, with an
                // empty string when it is missing.
                emptyString3 = registerModel != null ? registerModel.getToken() : null;
                String str5 = emptyString3 != null ? emptyString3 : "";

                viewModel.progressEvent.postValue(str5);
                return unit;
            case 3:
                RegMembershipBasicResponse response = (RegMembershipBasicResponse) authExistsModel2;
                // The response content is not read. Mode 3 only stops progress and restarts the
                // countdown.
                viewModel.onProgress(false);
                viewModel.startCountdown();
                return unit;
            default:
                RegMembershipBasicCompleteResponse response2 = (RegMembershipBasicCompleteResponse) authExistsModel2;
                // sessionEvent becomes TRUE whatever the completion response holds.
                viewModel.sessionEvent.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
