package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Accounts.obj;

/**
 * Part of the backend stand-in (the real API server can't be had): the shop. Serves banners, the phone-credit
 * ("pulsa") products of the provider that the user's phone number belongs to, e-wallet (e-money) products, their
 * details, topUpBalance (a purchase paid from the wallet of {@link WalletRoutes}: cash or reward points first, the
 * other for the rest; it lowers the balance and adds to the history) and getShopHistoryDetail.
 */
public final class ShopRoutes {

    /** A product: id, code, provider, category ("Pulsa" or "E-Wallet"), title and price in rupiah. */
    public static final class Product {
        public final int id;
        public final String code, provider, category, title;
        public final long price;
        public boolean outOfStock;

        Product(int id, String code, String provider, String category, String title, long price) {
            this.id = id;
            this.code = code;
            this.provider = provider;
            this.category = category;
            this.title = title;
            this.price = price;
        }
    }

    /** Indonesian mobile prefixes (after the leading 0) of each provider. */
    static final String[][] PREFIXES = {
            {"Telkomsel", "811", "812", "813", "821", "822", "823", "851", "852", "853"},
            {"Indosat", "814", "815", "816", "855", "856", "857", "858"},
            {"XL", "817", "818", "819", "859", "877", "878"},
            {"Axis", "831", "832", "833", "838"},
            {"Three", "895", "896", "897", "898", "899"},
            {"Smartfren", "881", "882", "883", "884", "885", "886", "887", "888", "889"}};

    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    private final BackendServer server;

    private ShopRoutes(BackendServer server) {
        this.server = server;
        banners.add(obj("bannerUrl", "https://cashtree.example/banner/pulsa.png", "id", 1, "name", "Phone credit deals", "status", true));
        banners.add(obj("bannerUrl", "https://cashtree.example/banner/dana.png", "id", 2, "name", "Top up DANA", "status", true));
        int id = 0;
        long[] nominals = {5000, 10000, 25000, 50000, 100000};
        for (String[] provider : PREFIXES)
            for (long nominal : nominals)
                products.add(new Product(++id, provider[0].toUpperCase().substring(0, Math.min(3, provider[0].length())) + nominal / 1000, provider[0], "Pulsa",
                        "Pulsa " + WalletRoutes.rupiah(nominal), nominal + 1500));
        for (long nominal : new long[]{20000, 50000, 100000})
            products.add(new Product(++id, "DANA" + nominal / 1000, "DANA", "E-Wallet", "DANA " + WalletRoutes.rupiah(nominal), nominal + 1000));
    }

    public static ShopRoutes register(BackendServer server) {
        ShopRoutes s = new ShopRoutes(server);
        server.route("getShopBanners", true, c -> s.banners);
        server.route("getListProductMelveRia", true, c -> s.list(c, provider(c.user.phoneNumber)));
        server.route("getListProductEMoney", true, c -> s.list(c, "DANA"));
        server.route("getDetailMelveRia", true, c -> s.detail(s.product(c, "Pulsa")));
        server.route("getEMoneyDetailBalance", true, c -> s.detail(s.product(c, "E-Wallet")));
        server.route("topUpBalance", true, s::topUpBalance);
        server.route("getShopHistoryDetail", true, s::historyDetail);
        return s;
    }

    /** The provider of an Indonesian mobile number (+62 or 0, then the prefix), or null. */
    static String provider(String phoneNumber) {
        String digits = Accounts.key(phoneNumber);
        digits = digits.startsWith("62") ? digits.substring(2) : digits.startsWith("0") ? digits.substring(1) : digits;
        if (digits.length() < 9 || digits.length() > 12) return null;
        for (String[] provider : PREFIXES)
            for (int i = 1; i < provider.length; i++) if (digits.startsWith(provider[i])) return provider[0];
        return null;
    }

    private Object list(Call call, String provider) throws ApiError {
        if (provider == null) throw new ApiError(404, 404, "No provider found for " + call.user.phoneNumber, null);
        List<Object> list = new ArrayList<>();
        for (Product p : products)
            if (p.provider.equals(provider))
                list.add(obj("category", p.category, "id", p.id, "imgUrl", null, "price", WalletRoutes.rupiah(p.price),
                        "productCode", p.code, "provider", p.provider, "title", p.title, "color", null, "outOfStock", p.outOfStock));
        return obj("list", list, "provider", obj("image", null, "phone", call.user.phoneNumber, "provider_name", provider));
    }

    private Product product(Call call, String category) throws ApiError {
        for (Product p : products)
            if (p.category.equals(category) && String.valueOf(p.id).equals(call.query.get("id"))) return p;
        throw new ApiError(404, 404, "Product not found", null);
    }

    private Object detail(Product p) {
        return obj("category", p.category, "id", p.id, "imgUrl", null, "icon", null, "price", WalletRoutes.rupiah(p.price),
                "productCode", p.code, "provider", p.provider, "title", p.title);
    }

    /** provider is "pulsa" or "emoney"; sourceBalance "CASH" or "POINT" is spent first, the other pays the rest. */
    private Object topUpBalance(Call call) throws ApiError {
        String category = "pulsa".equals(call.query.get("provider")) ? "Pulsa" : "E-Wallet";
        Product product = null;
        for (Product p : products) if (p.category.equals(category) && p.code.equals(call.str("productCode"))) product = p;
        if (product == null) throw ApiError.badRequest("Product not found");
        if (product.outOfStock) throw ApiError.badRequest("Product is out of stock");
        if (!call.body.has("paymentTotal") || call.body.get("paymentTotal").getAsLong() != product.price)
            throw ApiError.badRequest("Payment total does not match the price");
        WalletRoutes wallets = server.wallet;
        WalletRoutes.Wallet w = wallets.wallet(call);
        if (w.cash + w.points < product.price) throw ApiError.badRequest("Insufficient balance");
        boolean pointsFirst = "POINT".equals(call.str("sourceBalance"));
        long points = pointsFirst ? Math.min(w.points, product.price) : Math.max(0, product.price - w.cash);
        long cash = product.price - points;
        w.points -= points;
        w.cash -= cash;
        String label = product.title + " " + product.provider, target = call.user.phoneNumber;
        WalletRoutes.Entry entry = null;
        if (points > 0) entry = wallets.add(w, "point", label, -points, "Product", product.title, "Number", target);
        if (cash > 0) entry = wallets.add(w, "cash", label, -cash, "Product", product.title, "Number", target);
        call.message = "Payment successful";
        return obj("deeplink", "cashtree://transactionDetail?trxId=" + entry.id);
    }

    private Object historyDetail(Call call) throws ApiError {
        for (WalletRoutes.Entry e : server.wallet.wallet(call).history)
            if (e.id.equals(call.query.get("trxId"))) return obj("amount", WalletRoutes.rupiah(Math.abs(e.amount)), "data", e.rows);
        throw new ApiError(404, 404, "Transaction not found", null);
    }
}
