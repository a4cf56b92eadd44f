package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Html;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Accounts.obj;

/**
 * Part of the backend stand-in (the real API server can't be had): the profile tab's calls. Basic membership
 * registration (regMembershipBasic makes an OTP, regMembershipBasicComplete checks it and fills the profile), premium
 * upgrade (uploadDocument keeps each user's files, regMembershipUpgradePremium needs two of them and submits the
 * request), getInviteFriends (the users who used the caller's referral code), getHelpTerms and the web pages the
 * app's WebViews load (/api/webview/page/...). Membership itself lives in the user's wallet ({@link WalletRoutes}).
 */
public final class ProfileRoutes {

    public static final int REWARD_PER_INVITE = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[][] PAGES = {
            {"term-condition", "Terms and Conditions", "By using Cashtree you agree to these terms."},
            {"privacy-police", "Privacy Policy", "Cashtree keeps your data private and uses it only to run the service."},
            {"general/m-bayar-term-condition", "M-Bayar Terms and Conditions", "The m-bayar wallet is run under these terms."},
            {"email", "Ask via e-mail", "Write to us and we answer by e-mail."},
            {"help/earn-points", "How to earn points", "Complete missions, surveys and daily log-ins."},
            {"help/redeem", "How to redeem points", "Swap your points to cash in the wallet tab."},
            {"help/account", "Account and security", "Create a PIN in Security and privacy."}};

    /** A basic registration waiting for its OTP. */
    static final class Pending {
        final Map<String, String> form;
        final String otp;

        Pending(Map<String, String> form, String otp) {
            this.form = form;
            this.otp = otp;
        }
    }

    private final BackendServer server;
    final Map<Accounts.User, Pending> pending = new HashMap<>();
    final Map<Accounts.User, Set<String>> documents = new HashMap<>();
    /** Submitted premium upgrades, as sent. */
    public final Map<Accounts.User, Map<String, String>> upgrades = new HashMap<>();
    private int sequence;

    private ProfileRoutes(BackendServer server) {
        this.server = server;
    }

    public static ProfileRoutes register(BackendServer server) {
        ProfileRoutes p = new ProfileRoutes(server);
        server.route("regMembershipBasic", true, p::regMembershipBasic);
        server.route("regMembershipBasicComplete", true, p::regMembershipBasicComplete);
        server.route("uploadDocument", true, p::uploadDocument);
        server.route("regMembershipUpgradePremium", true, p::regMembershipUpgradePremium);
        server.route("getInviteFriends", true, p::inviteFriends);
        server.route("getHelpTerms", true, p::helpTerms);
        for (String[] page : PAGES)
            server.route("webview/page/" + page[0], false, c -> new Html("<html><head><title>" + page[1] + "</title></head><body><h1>"
                    + page[1] + "</h1><p>" + page[2] + "</p></body></html>"));
        return p;
    }

    /** The OTP last made by regMembershipBasic for this phone number's user, or null. */
    public synchronized String basicOtpFor(String phoneNumber) {
        Pending p = pending.get(server.accounts.users.get(Accounts.key(phoneNumber)));
        return p == null ? null : p.otp;
    }

    /** The account registered with this phone number, or null. */
    public synchronized Accounts.User user(String phoneNumber) {
        return server.accounts.users.get(Accounts.key(phoneNumber));
    }

    /** Approves a premium upgrade, as the wallet's reviewers would: the member becomes VITI. */
    public synchronized void approveUpgrade(String phoneNumber) {
        WalletRoutes.Wallet w = server.wallet.wallet(user(phoneNumber));
        w.membership = "VITI";
        w.upgradeStatus = "DEFAULT";
    }

    private static void require(Call call, String... fields) throws ApiError {
        for (String field : fields)
            if (call.str(field) == null || call.str(field).isBlank()) throw ApiError.badRequest(field + " is required");
    }

    private Object regMembershipBasic(Call call) throws ApiError {
        require(call, "fullName", "email", "birthOfDate", "gender");
        if (!call.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Email is not valid");
        if (!"UNREGISTER".equals(server.wallet.wallet(call).membership)) throw ApiError.badRequest("Already registered as a member");
        Map<String, String> form = new HashMap<>();
        for (String field : new String[]{"fullName", "email", "birthOfDate", "birthOfPlace", "gender"}) form.put(field, call.str(field));
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < 4; i++) otp.append(RANDOM.nextInt(10));
        pending.put(call.user, new Pending(form, otp.toString()));
        System.out.println("backend: membership OTP for " + call.user.phoneNumber + ": " + otp);
        call.message = "OTP code sent";
        long now = System.currentTimeMillis();
        return obj("message", "OTP code sent", "otpPrefix", "CT", "expiryTimestamp", String.valueOf(now + 5 * 60 * 1000),
                "requestTimestamp", String.valueOf(now), "attempt", 1, "phoneNumber", call.user.phoneNumber);
    }

    private Object regMembershipBasicComplete(Call call) throws ApiError {
        Pending p = pending.get(call.user);
        if (p == null) throw ApiError.badRequest("No registration to complete");
        if (!p.otp.equals(call.str("otp"))) throw ApiError.badRequest("Invalid OTP code");
        pending.remove(call.user);
        Accounts.User user = call.user;
        user.fullName = p.form.get("fullName");
        user.email = p.form.get("email");
        user.birth = p.form.get("birthOfDate");
        user.gender = p.form.get("gender");
        server.wallet.wallet(call).membership = "BASIC";
        call.message = "Registration complete";
        return obj("accoundId", "MB" + user.uid, "phoneNumber", user.phoneNumber, "accountType", "CUSTOMER");
    }

    private Object uploadDocument(Call call) throws ApiError {
        if (call.text == null || !call.text.contains("name=\"file\"")) throw ApiError.badRequest("file is required");
        String ref = "doc/" + call.user.uid + "/" + (++sequence) + ".jpg";
        documents.computeIfAbsent(call.user, u -> new HashSet<>()).add(ref);
        call.message = "Upload success";
        return ref;
    }

    private Object regMembershipUpgradePremium(Call call) throws ApiError {
        String[] fields = {"identityNumber", "name", "birthDate", "birthPlace", "religion", "nationality", "maritalStatus",
                "motherMaidenName", "jobStatus", "address", "province", "city", "district", "subDistrict", "postalCode",
                "identityImage", "profPicImage"};
        require(call, fields);
        if (!call.str("identityNumber").matches("\\d{16}")) throw ApiError.badRequest("identityNumber must have 16 digits");
        Set<String> mine = documents.getOrDefault(call.user, Set.of());
        if (!mine.contains(call.str("identityImage")) || !mine.contains(call.str("profPicImage")))
            throw ApiError.badRequest("Upload the ID card and the selfie first");
        WalletRoutes.Wallet w = server.wallet.wallet(call);
        if ("SUBMITED".equals(w.upgradeStatus)) throw ApiError.badRequest("An upgrade is already being reviewed");
        Map<String, String> form = new HashMap<>();
        for (String field : fields) form.put(field, call.str(field));
        upgrades.put(call.user, form);
        w.upgradeStatus = "SUBMITED";
        call.message = "Upgrade submitted";
        return obj("customerId", "MB" + call.user.uid, "upgradeStatus", w.upgradeStatus, "customerStatus", w.membership,
                "message", "Your data is being verified", "title", "Upgrade submitted");
    }

    private Object inviteFriends(Call call) {
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (Accounts.User u : server.accounts.users.values())
            if (call.user.uid.equals(u.referredBy))
                contacts.add(obj("name", u.fullName == null ? u.phoneNumber : u.fullName, "phoneNumber", u.phoneNumber,
                        "reward", String.valueOf(REWARD_PER_INVITE)));
        String link = "https://cashtree.example/invite/" + call.user.invCode;
        return obj("totalReward", contacts.size() * REWARD_PER_INVITE, "childInvite", contacts.size(), "rewardType", "point",
                "reward", REWARD_PER_INVITE, "banner", link + "/qr.png", "referralCode", call.user.invCode, "referralLink", link,
                "potentialReward", "Get " + REWARD_PER_INVITE + " points for each friend", "contacts", contacts);
    }

    private Object helpTerms(Call call) {
        String base = "http://" + call.header("Host") + "/api/webview/page/help/";
        return List.of(
                obj("icon", null, "label", "Points", "subMenu", List.of(
                        obj("subLabel", "How to earn points", "urlPath", base + "earn-points"),
                        obj("subLabel", "How to redeem points", "urlPath", base + "redeem"))),
                obj("icon", null, "label", "Account", "subMenu", List.of(
                        obj("subLabel", "Account and security", "urlPath", base + "account"))));
    }
}
