/*
 * Accounts, one-time codes and sessions live in three in-memory maps, and the constructor
 * registers each handler with the given server under its endpoint name. checkAuthExists stores a
 * random four-digit code per phone number unless firebaseOtp is set, and login and register accept
 * only that code (used up on success) or, with firebaseOtp, the code FirebaseAuth reports sending.
 * A successful check marks the user verified and issues a random access token whose session
 * expires after tokenLifetimeMillis. userFor resolves a Bearer header to that session's user or
 * throws 401. refreshToken looks its session up by access token, drops it, and issues a new pair.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import com.google.firebase.auth.FirebaseAuth;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (the real API server can't be had): users, OTPs and tokens in memory, and the
 * endpoints getConfig, getHomeInfo, checkAuthExists, login, register, refreshToken, getProfile, createPinAccount,
 * changePin, validatePin and setupReferralCode. Calls run one at a time under the server's lock.
 */
public final class Accounts {

    public static final class User {
        public final String uid, phoneNumber, invCode;
        public String pin, referredBy, fullName, email, birth, gender, notificationToken;
        public boolean verified;

        User(String uid, String phoneNumber, String invCode) {
            this.uid = uid;
            this.phoneNumber = phoneNumber;
            this.invCode = invCode;
        }
    }

    static final class Session {
        final User user;
        long expiresAt;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Users and OTPs are keyed by the phone number's digits. */
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    /** Access token -> session; a refresh replaces the access token. */
    final Map<String, Session> sessions = new HashMap<>();
    public long tokenLifetimeMillis = 60 * 60 * 1000L;

    /** getConfig: clients whose X-Version-Code is below latestVersionCode, or all when forceUpdate, must update. */
    public int latestVersionCode;
    public String latestVersionName = "1.0.0";
    public boolean forceUpdate;
    /** checkAuthExists names "firebase": the code is then sent and checked by Firebase phone auth on the device. */
    public boolean firebaseOtp;
    public String splashscreen;
    /** getHomeInfo's notice (InfoResponse). */
    public Map<String, Object> homeInfo = obj("id", 1, "title", "Welcome to Cashtree",
            "description", "Complete missions and collect points every day.", "image", null, "buttonLabel", "OK",
            "noticeChance", 100, "maxShow", 1, "browser", null, "deeplink", null);

    Accounts(BackendServer server) {
        server.route("getConfig", false, this::getConfig);
        server.route("getHomeInfo", true, call -> homeInfo);
        server.route("checkAuthExists", false, this::checkAuthExists);
        server.route("login", false, this::login);
        server.route("register", false, this::register);
        server.route("refreshToken", false, this::refreshToken);
        server.route("getProfile", true, this::getProfile);
        server.route("createPinAccount", true, this::createPinAccount);
        server.route("changePin", true, this::changePin);
        server.route("validatePin", true, this::validatePin);
        server.route("setupReferralCode", true, this::setupReferralCode);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String key(String phoneNumber) {
        return phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
    }

    private static String random(String alphabet, int length) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) out.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return out.toString();
    }

    User userFor(String authorization) throws ApiError {
        Session session = authorization == null || !authorization.startsWith("Bearer ") ? null
                : sessions.get(authorization.substring("Bearer ".length()));
        if (session == null || session.expiresAt <= System.currentTimeMillis())
            throw new ApiError(401, 401, session == null ? "Unauthorized" : "Token expired", null);
        return session.user;
    }

    User createUser(String phoneNumber) {
        String invCode;
        do invCode = random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6); while (byInvCode(invCode) != null);
        User user = new User(String.valueOf(users.size() + 1), phoneNumber, invCode);
        users.put(key(phoneNumber), user);
        return user;
    }

    private User byInvCode(String code) {
        for (User user : users.values()) if (user.invCode.equalsIgnoreCase(code)) return user;
        return null;
    }

    /** A new access token for the user: {token, refreshToken}. */
    private String[] issue(User user) {
        String token = random("0123456789abcdef", 40), refresh = random("0123456789abcdef", 40);
        sessions.put(token, new Session(user, System.currentTimeMillis() + tokenLifetimeMillis));
        return new String[]{token, refresh};
    }

    /** The code sent for a phone number must be the OTP checkAuthExists made for it; it is used up on success. */
    private boolean otpMatches(String phoneNumber, String code) {
        // With Firebase phone auth the app sends the code Firebase sent, which Firebase's server would confirm.
        if (firebaseOtp) return code != null && code.equals(FirebaseAuth.getInstance().codeSentTo(phoneNumber));
        String otp = otps.get(key(phoneNumber));
        if (otp == null || !otp.equals(code)) return false;
        otps.remove(key(phoneNumber));
        return true;
    }

    private Object getConfig(Call call) {
        int versionCode;
        try {
            versionCode = Integer.parseInt(String.valueOf(call.header("X-Version-Code")).trim());
        } catch (NumberFormatException e) {
            versionCode = 0;
        }
        boolean needUpdate = forceUpdate || versionCode < latestVersionCode;
        // "app" is sent only when the client must update; without it the app carries on.
        return obj("app", !needUpdate ? null : obj("needUpdate", true, "currentVersion", latestVersionName,
                        "title", "Update required", "message", "Please update Cashtree to version " + latestVersionName + " to continue.",
                        "buttonText", "Update now"),
                "splashscreen", splashscreen);
    }

    private Object checkAuthExists(Call call) {
        String phone = call.str("phoneNumber"), method = firebaseOtp ? "firebase" : call.str("otpMethod");
        boolean registered = users.containsKey(key(phone));
        boolean status = !key(phone).isEmpty() && ("REGISTER".equals(call.str("strategy")) ? !registered : registered);
        if (!status) call.message = key(phone).isEmpty() ? "Phone number is required"
                : registered ? "Phone number is already registered" : "Phone number is not registered";
        else if ("firebase".equals(method)) call.message = "Verify your phone number";
        else {
            // Four digits: the OTP screen sends six-digit codes to Firebase only, any other length to this server.
            String otp = random("0123456789", 4);
            otps.put(key(phone), otp);
            System.out.println("backend: OTP for " + phone + " via " + method + ": " + otp);
            call.message = "OTP code sent via " + method;
        }
        return obj("accountRegistered", registered, "status", status, "otpMethod", method);
    }

    private Object tokens(User user, String notificationToken, String message, Call call) {
        user.verified = true;
        user.notificationToken = notificationToken;
        String[] pair = issue(user);
        call.message = message;
        return obj("isVerified", String.valueOf(user.verified), "refreshToken", pair[1], "token", pair[0]);
    }

    private Object login(Call call) throws ApiError {
        String phone = call.str("phoneNumber");
        User user = users.get(key(phone));
        if (user == null) throw new ApiError(200, 404, "Phone number is not registered", null);
        if (!otpMatches(phone, call.str("idToken"))) throw new ApiError(200, 400, "Invalid OTP code", null);
        return tokens(user, call.str("notificationToken"), "Login success", call);
    }

    private Object register(Call call) throws ApiError {
        String phone = call.str("phone");
        if (users.containsKey(key(phone))) {
            String reason = "Phone number is already registered";
            throw new ApiError(200, 300, reason, reason);
        }
        if (key(phone).isEmpty() || !otpMatches(phone, call.str("idToken")))
            throw new ApiError(200, 400, "Invalid OTP code", null);
        return tokens(createUser(phone), call.str("notificationToken"), "Register success", call);
    }

    private Object refreshToken(Call call) throws ApiError {
        Session session = sessions.remove(String.valueOf(call.str("token")));
        if (session == null) throw new ApiError(401, 401, "Invalid token", null);
        if (call.str("notificationToken") != null) session.user.notificationToken = call.str("notificationToken");
        String[] pair = issue(session.user);
        return obj("token", pair[0], "refresh_token", pair[1], "is_verified", session.user.verified);
    }

    private Object getProfile(Call call) {
        User user = call.user;
        return obj("birth", user.birth, "email", user.email, "fullName", user.fullName, "gender", user.gender,
                "invCode", user.invCode, "availableForInvitation", user.referredBy == null, "isUpgraded", false,
                "isVerifiedEmail", false, "phoneNumber", user.phoneNumber, "uid", user.uid, "dailyLoginClaim", false);
    }

    private Object createPinAccount(Call call) throws ApiError {
        String pin = call.str("currentPin");
        if (call.user.pin != null) throw ApiError.badRequest("PIN has already been created");
        if (pin == null || pin.isEmpty() || !pin.equals(call.str("verifiedPin")))
            throw ApiError.badRequest("PIN confirmation does not match");
        call.user.pin = pin;
        call.message = "PIN created";
        return true;
    }

    private Object changePin(Call call) throws ApiError {
        String pin = call.str("currentPin");
        if (call.user.pin == null) throw ApiError.badRequest("PIN has not been created");
        if (!call.user.pin.equals(call.str("lastPin"))) throw ApiError.badRequest("Old PIN is incorrect");
        if (pin == null || pin.isEmpty() || !pin.equals(call.str("verifiedPin")))
            throw ApiError.badRequest("PIN confirmation does not match");
        call.user.pin = pin;
        call.message = "PIN changed";
        return true;
    }

    private Object validatePin(Call call) throws ApiError {
        if (call.user.pin == null || !call.user.pin.equals(call.str("pin"))) throw ApiError.badRequest("Incorrect PIN");
        call.message = "PIN valid";
        return true;
    }

    private Object setupReferralCode(Call call) throws ApiError {
        User owner = byInvCode(String.valueOf(call.str("refferalCode")));
        if (owner == null || owner == call.user) throw ApiError.badRequest("Referral code not found");
        if (call.user.referredBy != null) throw ApiError.badRequest("A referral code has already been used");
        call.user.referredBy = owner.uid;
        call.message = "Referral code applied";
        return true;
    }
}
