package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Accounts.obj;

/**
 * Part of the backend stand-in (the real API server can't be had): each user's wallet in memory. Serves balances,
 * history per type ("point", "cash", "ctt"; none: all) in pages, transaction detail, membership config/info and loginMembership,
 * payment methods and virtual accounts, bank list, account inquiry, recent transfers, processTransfer, QRIS inquiry
 * (EMV tag-length-value codes) and qrisPayment. Transfers and payments take amount and fee from the cash balance and
 * add history. Money enters a wallet only through {@link #payVirtualAccount}, as a bank paying a top-up would.
 */
public final class WalletRoutes {

    public static final int PAGE_SIZE = 7, TRANSFER_FEE = 2500, MIN_TRANSFER = 10000;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd"), TIME = DateTimeFormatter.ofPattern("HH:mm");
    /** Sample bank list: code -> name. */
    static final Map<String, String> BANKS = new LinkedHashMap<>();
    /** Accounts held at other banks, "bankCode:number" -> holder (what an inquiry finds). */
    public final Map<String, String> bankAccounts = new HashMap<>();

    static {
        BANKS.put("014", "BCA");
        BANKS.put("009", "BNI");
        BANKS.put("008", "Mandiri");
        BANKS.put("002", "BRI");
    }

    public static final class Entry {
        public final String id, type, label, status, date, time;
        public final long amount;
        public final List<Map<String, Object>> rows = new ArrayList<>();

        Entry(String id, String type, String label, long amount) {
            LocalDateTime now = LocalDateTime.now();
            this.id = id;
            this.type = type;
            this.label = label;
            this.amount = amount;
            this.status = "SUCCESS";
            this.date = now.format(DATE);
            this.time = now.format(TIME);
        }
    }

    public static final class Wallet {
        public long cash, points, tokens;
        /** "UNREGISTER" until the account is linked (loginMembership), then "BASIC". */
        public String membership = "UNREGISTER";
        /** The premium upgrade request's state (ProfileRoutes): "DEFAULT", then "SUBMITED". */
        public String upgradeStatus = "DEFAULT";
        public final List<Entry> history = new ArrayList<>();
        final List<Map<String, Object>> recent = new ArrayList<>();
        final Map<String, Map<String, Object>> inquiries = new HashMap<>();
    }

    private final BackendServer server;
    /** Wallets by the phone number's digits. */
    private final Map<String, Wallet> wallets = new HashMap<>();
    private int sequence;

    private WalletRoutes(BackendServer server) {
        this.server = server;
        bankAccounts.put("014:1234567890", "Budi Santoso");
        bankAccounts.put("009:9876543210", "Siti Rahayu");
    }

    public static WalletRoutes register(BackendServer server) {
        WalletRoutes w = new WalletRoutes(server);
        server.route("getWalletBalance", true, w::balance);
        server.route("getSwapBalance", true, c -> obj("bannerUrl", null, "desc", "Swap your points to cash", "icon", null,
                "isSwap", w.wallet(c).points >= 1000, "point", String.valueOf(w.wallet(c).points), "pointRatio", "Rp" + w.wallet(c).points, "title", "Points"));
        server.route("getWalletHistory", true, w::history);
        server.route("getTransactionDetail", true, w::detail);
        server.route("getMembershipInfo", true, c -> w.membershipInfo(w.wallet(c), c));
        server.route("getMembershipConfig", true, c -> MEMBERSHIP_CONFIG);
        server.route("loginMembership", true, w::loginMembership);
        server.route("getPaymentMethods", true, c -> obj("emoney", new ArrayList<>(), "virtualAccount", w.virtualAccounts()));
        server.route("getTopUpBalance", true, w::topUpBalance);
        server.route("getBankList", true, c -> w.bankList());
        server.route("getBankAccount", true, w::bankAccount);
        server.route("getTransferList", true, c -> w.wallet(c).recent);
        server.route("processTransfer", true, w::processTransfer);
        server.route("inquiryQrCode", true, w::inquiryQrCode);
        server.route("qrisPayment", true, w::qrisPayment);
        return w;
    }

    /** The wallet of a registered phone number. */
    public Wallet walletOf(String phoneNumber) {
        synchronized (server) {
            return wallet(server.accounts.users.get(Accounts.key(phoneNumber)));
        }
    }

    /** A bank pays into a virtual account made by getTopUpBalance: the owner's cash grows and a history entry is added. */
    public boolean payVirtualAccount(String accountNumber, long amount) {
        synchronized (server) {
            for (Accounts.User user : server.accounts.users.values())
                for (String code : BANKS.keySet())
                    if (virtualAccount(code, user).equals(accountNumber)) {
                        Wallet wallet = wallet(user);
                        wallet.cash += amount;
                        add(wallet, "cash", "Top up " + BANKS.get(code), amount, "Virtual account", accountNumber);
                        return true;
                    }
            return false;
        }
    }

    /** Points earned elsewhere (missions): the points balance grows and a "point" history entry is added. */
    public void earnPoints(String phoneNumber, long points, String label) {
        synchronized (server) {
            Wallet wallet = walletOf(phoneNumber);
            wallet.points += points;
            add(wallet, "point", label, points);
        }
    }

    Wallet wallet(Call call) {
        return wallet(call.user);
    }

    Wallet wallet(Accounts.User user) {
        return wallets.computeIfAbsent(Accounts.key(user.phoneNumber), k -> new Wallet());
    }

    Entry add(Wallet wallet, String type, String label, long amount, String... rows) {
        Entry entry = new Entry("TRX" + (100000 + ++sequence), type, label, amount);
        entry.rows.add(obj("color", null, "isCopied", true, "label", "Transaction ID", "value", entry.id));
        entry.rows.add(obj("color", null, "isCopied", false, "label", "Date", "value", entry.date + " " + entry.time));
        for (int i = 0; i + 1 < rows.length; i += 2)
            entry.rows.add(obj("color", null, "isCopied", false, "label", rows[i], "value", rows[i + 1]));
        entry.rows.add(obj("color", "#2EB82E", "isCopied", false, "label", "Status", "value", entry.status));
        wallet.history.add(0, entry);
        return entry;
    }

    static String rupiah(long amount) {
        return String.format("%,d", amount).replace(',', '.');
    }

    private Object balance(Call call) {
        Wallet w = wallet(call);
        return obj("idBallance", call.user.uid, "walletBalance", rupiah(w.cash), "topUpBalance", rupiah(w.cash),
                "mbayarBalance", rupiah(w.cash),
                "rewardBalance", obj("amount", rupiah(w.points), "expired", w.points == 0 ? "" : "Expires on 31 Dec " + LocalDateTime.now().getYear()),
                "tokenBalance", obj("amount", String.valueOf(w.tokens), "currencyDollar", String.valueOf(w.tokens / 100.0),
                        "currencyIDR", rupiah(w.tokens * 160), "currencyPercent", "0"));
    }

    private Object history(Call call) throws ApiError {
        String type = call.query.get("type");
        int page;
        try {
            page = Integer.parseInt(call.query.get("page"));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Invalid page");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        int skip = (page - 1) * PAGE_SIZE;
        for (Entry e : wallet(call).history) {
            if (type != null && !type.isEmpty() && !e.type.equals(type) || skip-- > 0) continue;
            if (items.size() == PAGE_SIZE) break;
            items.add(obj("amount", (e.amount < 0 ? "-" : "+") + rupiah(Math.abs(e.amount)), "date", e.date, "icon", null,
                    "idTransaction", e.id, "status", e.status, "time", e.time, "type", e.amount < 0 ? "out" : "in",
                    "label", e.label, "trx_type", e.type, "color", e.amount < 0 ? "#E53935" : "#2EB82E"));
        }
        return items;
    }

    private Object detail(Call call) throws ApiError {
        for (Entry e : wallet(call).history)
            if (e.id.equals(call.query.get("transactionId"))) return obj("amount", rupiah(Math.abs(e.amount)), "data", e.rows);
        throw new ApiError(404, 404, "Transaction not found", null);
    }

    /** createPin: the user has no PIN yet, so the app asks for one. */
    private Object membershipInfo(Wallet w, Call call) {
        boolean member = !"UNREGISTER".equals(w.membership);
        return obj("accountInfo", !member ? null : obj("accountId", "MB" + w.hashCode(), "balance", w.cash, "upgradeStatus", w.upgradeStatus),
                "fitur", obj("qris", member, "topup", member, "transfer", member), "membership", w.membership, "createPin", call.user.pin == null);
    }

    private Object loginMembership(Call call) throws ApiError {
        String pin = call.str("pin");
        if (call.user.pin == null || pin == null || !pin.endsWith(call.user.pin))
            throw ApiError.badRequest("Incorrect PIN");
        Wallet w = wallet(call);
        w.membership = "BASIC";
        call.message = "Account linked";
        return membershipInfo(w, call);
    }

    static String virtualAccount(String bankCode, Accounts.User user) {
        return "8" + bankCode + Accounts.key(user.phoneNumber);
    }

    private List<Object> virtualAccounts() {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> b : BANKS.entrySet())
            list.add(obj("balance", null, "icon", null, "label", b.getValue(), "paymentMethod", b.getKey(), "paymentType", "VA", "status", true));
        return list;
    }

    private Object topUpBalance(Call call) throws ApiError {
        String code = call.query.get("paymentMethod"), bank = BANKS.get(code);
        if (bank == null) throw ApiError.badRequest("Payment method not found");
        String va = virtualAccount(code, call.user);
        List<Object> steps = new ArrayList<>();
        steps.add(obj("bankCode", code, "bankName", bank, "method", "ATM " + bank,
                "instruction", "<ol><li>Insert your card and enter your PIN.</li><li>Choose Transfer, then Virtual Account.</li><li>Enter " + va + " and the amount.</li><li>Confirm the payment.</li></ol>"));
        steps.add(obj("bankCode", code, "bankName", bank, "method", "Mobile banking " + bank,
                "instruction", "<ol><li>Log in to " + bank + " mobile.</li><li>Choose Virtual Account and enter " + va + ".</li><li>Enter the amount and confirm with your PIN.</li></ol>"));
        return obj("account_number", va, "bankCode", code, "instructions", steps, "name", call.user.fullName, "phone", call.user.phoneNumber);
    }

    private List<Object> bankList() {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> b : BANKS.entrySet()) list.add(obj("icon", null, "bankCode", b.getKey(), "bankName", b.getValue()));
        return list;
    }

    private Object bankAccount(Call call) throws ApiError {
        String code = call.query.get("bankCode"), number = call.query.get("accountNumber");
        String name = bankAccounts.get(code + ":" + number);
        if (name == null) throw ApiError.badRequest("Bank account not found");
        String id = "INQ" + (100000 + ++sequence);
        Map<String, Object> inquiry = obj("accountNumber", number, "bankCode", code, "expiryTimestamp", null, "feeAmount", TRANSFER_FEE,
                "id", id, "name", name, "status", "VALID", "transactionTimestamp", LocalDateTime.now().toString());
        wallet(call).inquiries.put(id, inquiry);
        return inquiry;
    }

    private void pay(Wallet w, long amount, long fee) throws ApiError {
        if (amount <= 0) throw ApiError.badRequest("Invalid amount");
        if (w.cash < amount + fee) throw ApiError.badRequest("Insufficient balance");
        w.cash -= amount + fee;
    }

    private Object processTransfer(Call call) throws ApiError {
        Wallet w = wallet(call);
        Map<String, Object> inquiry = w.inquiries.get(String.valueOf(call.str("inquiryId")));
        if (inquiry == null || !inquiry.get("accountNumber").equals(call.str("accountDst")))
            throw ApiError.badRequest("Inquiry not found");
        long amount = call.body.has("amount") ? call.body.get("amount").getAsLong() : 0;
        if (amount < MIN_TRANSFER) throw ApiError.badRequest("Minimum transfer is Rp" + rupiah(MIN_TRANSFER));
        pay(w, amount, TRANSFER_FEE);
        w.inquiries.remove(call.str("inquiryId"));
        String bank = BANKS.get(inquiry.get("bankCode"));
        add(w, "cash", "Transfer to " + inquiry.get("name"), -(amount + TRANSFER_FEE), "Bank", bank,
                "Account number", (String) inquiry.get("accountNumber"), "Fee", rupiah(TRANSFER_FEE));
        w.recent.removeIf(r -> r.get("accountNumber").equals(inquiry.get("accountNumber")) && r.get("bankCode").equals(inquiry.get("bankCode")));
        w.recent.add(0, obj("accountName", inquiry.get("name"), "accountNumber", inquiry.get("accountNumber"), "accountStatus", true,
                "bankCode", inquiry.get("bankCode"), "bankIcon", null, "bankName", bank));
        call.message = "Transfer successful";
        return null;
    }

    /** Reads an EMV QR code (QRIS): two-digit tag, two-digit length, value; tag 59 merchant, 60 city, 54 amount. */
    private Object inquiryQrCode(Call call) throws ApiError {
        String qr = String.valueOf(call.query.get("qrCode"));
        Map<String, String> tags = new HashMap<>();
        try {
            for (int i = 0; i < qr.length(); ) {
                int length = Integer.parseInt(qr.substring(i + 2, i + 4));
                tags.put(qr.substring(i, i + 2), qr.substring(i + 4, i + 4 + length));
                i += 4 + length;
            }
        } catch (RuntimeException e) {
            tags.clear();
        }
        if (!"01".equals(tags.get("00")) || tags.get("59") == null) throw ApiError.badRequest("Invalid QR code");
        int amount = tags.containsKey("54") ? (int) Double.parseDouble(tags.get("54")) : 0;
        String id = "QRI" + (100000 + ++sequence);
        Map<String, Object> inquiry = obj("accountId", tags.get("26"), "amount", amount, "currency", tags.get("53"), "customerName", call.user.fullName,
                "customerPan", null, "inquiryId", id, "merchantCity", tags.get("60"), "merchantCountryCode", tags.get("58"),
                "merchantName", tags.get("59"), "merchantRefNo", tags.get("62"), "netAmount", amount, "phone", call.user.phoneNumber,
                "postalCode", tags.get("61"), "qrSource", qr, "status", "VALID", "trxTimestamp", LocalDateTime.now().toString());
        wallet(call).inquiries.put(id, inquiry);
        return inquiry;
    }

    private Object qrisPayment(Call call) throws ApiError {
        Wallet w = wallet(call);
        Map<String, Object> inquiry = w.inquiries.get(String.valueOf(call.str("inquiryId")));
        if (inquiry == null || inquiry.get("merchantName") == null) throw ApiError.badRequest("Inquiry not found");
        long amount = call.body.has("amount") ? call.body.get("amount").getAsLong() : 0;
        pay(w, amount, 0);
        w.inquiries.remove(call.str("inquiryId"));
        add(w, "cash", "QRIS " + inquiry.get("merchantName"), -amount, "Merchant", (String) inquiry.get("merchantName"),
                "City", String.valueOf(inquiry.get("merchantCity")));
        call.message = "Payment successful";
        return null;
    }

    private static final Map<String, Object> MEMBERSHIP_CONFIG = obj(
            "basic", obj("id", 1, "membership_type", "BASIC", "icon", null, "benefit", List.of(
                    obj("title", "Top up balance", "desc", "Top up your wallet from any bank's virtual account.", "icon", null, "sub_type", "topup"),
                    obj("title", "Pay with QRIS", "desc", "Pay at any merchant showing a QRIS code.", "icon", null, "sub_type", "qris"))),
            "premium", obj("id", 2, "membership_type", "VITI", "icon", null, "benefit", List.of(
                    obj("title", "Transfer to bank", "desc", "Send money to any bank account.", "icon", null, "sub_type", "transfer"),
                    obj("title", "Higher balance limit", "desc", "Keep up to Rp20.000.000 in your wallet.", "icon", null, "sub_type", "limit")),
                    "bridging", List.of(obj("title", "Already have an account?", "desc", "Link your wallet account with its PIN.", "icon", null, "sub_type", "sync")),
                    "uploadIDTutorial", List.of(
                            obj("title", "Use your own ID card", "desc", "Take a photo of your own original e-KTP, not a copy.", "image", null, "subType", "original"),
                            obj("title", "Fit the card in the frame", "desc", "Keep the whole card inside the frame, sharp and without glare.", "image", null, "subType", "frame")),
                    "uploadSelfieTutorial", List.of(
                            obj("title", "Hold your ID card", "desc", "Hold your e-KTP below your chin, its photo facing the camera.", "image", null, "subType", "hold"),
                            obj("title", "Show your face", "desc", "Look at the camera in good light, without a mask or glasses.", "image", null, "subType", "face"))));
}
