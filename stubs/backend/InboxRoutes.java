package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (the real API server can't be had): the endpoints getInbox, markInboxRead,
 * getNotifications and markNotificationRead. Each user gets sample messages and notifications on first use
 * (Inbox and Notification of the app's model); paging is by "page" (from 1), PAGE_SIZE a page, and read state is
 * kept per user.
 */
public final class InboxRoutes {

    public static final int PAGE_SIZE = 10;
    /** User id -> that user's inbox messages and notifications, newest first. */
    private final Map<String, List<Map<String, Object>>> inbox = new HashMap<>(), notifications = new HashMap<>();

    private final Accounts accounts;

    private InboxRoutes(Accounts accounts) {
        this.accounts = accounts;
    }

    public static InboxRoutes register(BackendServer server) {
        InboxRoutes routes = new InboxRoutes(server.accounts);
        server.route("getInbox", true, call -> page(routes.inboxOf(call.user), call));
        server.route("markInboxRead", true, call -> markRead(routes.inboxOf(call.user), call.query.get("inboxId")));
        server.route("getNotifications", true, call -> page(routes.notificationsOf(call.user), call));
        server.route("markNotificationRead", true, call -> markRead(routes.notificationsOf(call.user), call.query.get("id")));
        return routes;
    }

    /** The user's inbox messages (maps with Inbox's fields), seeded with samples on first use; tests may change it. */
    public synchronized List<Map<String, Object>> inboxOf(Accounts.User user) {
        return inbox.computeIfAbsent(user.uid, uid -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id = 12; id >= 1; id--)
                list.add(Accounts.obj("id", id, "title", "Message " + id, "deeplink", id % 3 == 0 ? "cashtree://wallet" : "",
                        "img", null, "isRead", false, "browser", "", "body", "Inbox message number " + id + ".",
                        "tm", String.format("2024-01-%02d 10:00:00", id)));
            return list;
        });
    }

    /** The user's notifications (maps with Notification's fields), seeded with samples on first use. */
    public synchronized List<Map<String, Object>> notificationsOf(Accounts.User user) {
        return notifications.computeIfAbsent(user.uid, uid -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id = 12; id >= 1; id--)
                list.add(Accounts.obj("id", id, "title", "Notification " + id, "deepLink", "", "img", null,
                        "isRead", false, "browser", null, "body", "Notification number " + id + ".",
                        "tm", String.format("2024-02-%02d 09:00:00", id)));
            return list;
        });
    }

    /** The inbox messages of the account with this phone number (see {@link #inboxOf}). */
    public synchronized List<Map<String, Object>> inboxFor(String phoneNumber) {
        return inboxOf(accounts.users.get(Accounts.key(phoneNumber)));
    }

    public synchronized List<Map<String, Object>> notificationsFor(String phoneNumber) {
        return notificationsOf(accounts.users.get(Accounts.key(phoneNumber)));
    }

    private static Object page(List<Map<String, Object>> items, Call call) throws ApiError {
        int page;
        try {
            page = Integer.parseInt(call.query.get("page"));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("page must be a number");
        }
        if (page < 1) throw ApiError.badRequest("page must be 1 or more");
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        return new ArrayList<>(items.subList(from, Math.min(from + PAGE_SIZE, items.size())));
    }

    private static Object markRead(List<Map<String, Object>> items, String id) throws ApiError {
        for (Map<String, Object> item : items)
            if (String.valueOf(item.get("id")).equals(id)) {
                item.put("isRead", true);
                return null;
            }
        throw new ApiError(404, 404, "No message " + id, null);
    }
}
