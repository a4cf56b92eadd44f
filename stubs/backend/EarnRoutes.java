package backend;

import static backend.Accounts.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (the real API server can't be had): the Earn tab's endpoints. Missions (paged ad list),
 * programmatic ad slots, unfinished missions, surveys and answers, ad detail, start and count, rewards of ad slots,
 * the 7-day daily login, its banners, ZenleTix offers, with each user's progress in memory; rewards go to the points
 * balance of the wallet's stand-in (WalletRoutes). The seeded catalogue is plain sample data; everything a call changes is kept per user.
 */
public final class EarnRoutes {

    /** One user's Earn state. */
    public static final class Earner {
        public final Set<String> started = new HashSet<>(), completed = new HashSet<>();
        public final Map<String, Integer> surveyAnswers = new HashMap<>(), views = new HashMap<>();
        public final List<Long> rewardTimes = new ArrayList<>();
        public int loginDaysClaimed;
        public LocalDate lastClaim;
    }

    public static final int PAGE_SIZE = 10;
    /** Missions (contentType "banner": a Cashtree mission card). Tests may replace or empty it. */
    public final List<Map<String, Object>> missions = new ArrayList<>();
    public final List<Map<String, Object>> programmatic = new ArrayList<>();
    public final List<Map<String, Object>> surveys = new ArrayList<>();
    public final Map<Accounts.User, Earner> earners = new HashMap<>();
    /** When set, getAdList answers with this server error (HTTP 500). */
    public String adListFailure;
    public LocalDate today = LocalDate.now();
    private final BackendServer server;

    private EarnRoutes(BackendServer server) {
        this.server = server;
    }

    public static EarnRoutes register(BackendServer server) {
        EarnRoutes earn = new EarnRoutes(server);
        for (int i = 1; i <= 25; i++)
            earn.missions.add(obj("id", String.valueOf(100 + i), "contentType", "banner", "title", "Mission " + i,
                    "description", "Visit the partner page to finish mission " + i + ".", "reward", String.valueOf(10 * i),
                    "rewardType", "point", "buttonLabel", "Visit", "objective", "visit", "cta", true,
                    "missionCode", "M" + (100 + i), "unitId", "ct-" + (100 + i), "redirect", "https://partner.example/m/" + (100 + i)));
        for (String type : new String[]{"inmobi_interstitial", "unity_interstitial"})
            earn.programmatic.add(obj("id", type.hashCode() & 0xffff, "contentType", type, "title", "Sponsored", "reward", "5",
                    "rewardType", "point", "missionCode", "P-" + type, "unitId", type.startsWith("inmobi") ? "1488494395315" : "Rewarded_Android", "network", type));
        earn.surveys.add(obj("id", "501", "contentType", "survey", "reward", "25", "rewardType", "point", "buttonLabel", "Send",
                "surveyContent", obj("title", "Quick survey", "image", null, "question", "How often do you shop online?",
                        "options", List.of(obj("idOpt", 1, "label", "Every week"), obj("idOpt", 2, "label", "Every month"),
                                obj("idOpt", 3, "label", "Rarely")))));
        server.route("getAdList", true, earn::getAdList);
        server.route("getProgrammaticAds", true, call -> earn.programmatic);
        server.route("getUncompletedAds", true, earn::getUncompletedAds);
        server.route("getSurveyList", true, earn::getSurveyList);
        server.route("setSurvey", true, earn::setSurvey);
        server.route("getAdDetail", true, call -> earn.view(earn.mission(call.query.get("adId")), earn.earner(call)));
        server.route("startAd", true, earn::startAd);
        server.route("updateAdCount", true, earn::updateAdCount);
        server.route("giveRewardPoint", true, earn::giveRewardPoint);
        server.route("getDailyLogin", true, earn::getDailyLogin);
        server.route("claimDailyLogin", true, earn::claimDailyLogin);
        server.route("getDailyLoginBanners", true, call -> List.of(
                obj("bannerUrl", null, "id", 1, "name", "Check in daily", "status", true, "deepLink", "cashtree://earn",
                        "description", "Seven days in a row win the grand prize.", "title", "Daily login")));
        server.route("getZenleTix", true, call -> List.of(
                obj("id", "z1", "contentType", "survey", "title", "ZenleTix survey", "description", "Answer 10 questions.",
                        "reward", "500", "rewardType", "point", "deeplink", "https://zenletix.example/s/1", "browser", "internal",
                        "buttonLabel", "Start")));
        return earn;
    }

    public synchronized Earner earner(Accounts.User user) {
        return earners.computeIfAbsent(user, u -> new Earner());
    }

    /** The Earn state of a registered phone number. */
    public Earner earnerOf(String phoneNumber) {
        synchronized (server) {
            return earner(server.accounts.users.get(Accounts.key(phoneNumber)));
        }
    }

    private Earner earner(Call call) {
        return earner(call.user);
    }

    /** Rewards go to the user's points balance, kept by the wallet's stand-in. */
    private void credit(Call call, Object reward, String label) {
        server.wallet.earnPoints(call.user.phoneNumber, Long.parseLong(String.valueOf(reward)), label);
    }

    private Map<String, Object> mission(String id) throws ApiError {
        for (Map<String, Object> ad : missions) if (ad.get("id").equals(id)) return ad;
        throw new ApiError(404, 404, "Ad not found", null);
    }

    /** The mission as this user sees it: progress is absent until started, false until completed. */
    private Map<String, Object> view(Map<String, Object> ad, Earner earner) {
        Map<String, Object> out = new HashMap<>(ad);
        String id = (String) ad.get("id");
        if (earner.started.contains(id)) {
            out.put("progress", earner.completed.contains(id));
            out.put("progressLabel", earner.completed.contains(id) ? "Completed" : "Started");
        }
        return out;
    }

    private Object getAdList(Call call) throws ApiError {
        if (adListFailure != null) throw new ApiError(500, 500, adListFailure, null);
        int page = Math.max(1, Integer.parseInt(call.query.getOrDefault("placementId", "1")));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(missions.size(), page * PAGE_SIZE); i++)
            out.add(view(missions.get(i), earner(call)));
        return out;
    }

    /** Started, not completed missions (Unfinished: adid, rewardType, reward, icon), at most "limit". */
    private Object getUncompletedAds(Call call) {
        int limit = Integer.parseInt(call.query.getOrDefault("limit", "10"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ad : missions) {
            String id = (String) ad.get("id");
            if (out.size() < limit && earner(call).started.contains(id) && !earner(call).completed.contains(id))
                out.add(obj("adid", Integer.parseInt(id), "rewardType", ad.get("rewardType"),
                        "reward", Integer.parseInt((String) ad.get("reward")), "icon", ""));
        }
        return out;
    }

    private Object getSurveyList(Call call) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> survey : surveys)
            if (!earner(call).surveyAnswers.containsKey(survey.get("id"))) out.add(survey);
        return out;
    }

    /** An answer must name one of the survey's options; it is taken once and earns the survey's reward. */
    @SuppressWarnings("unchecked")
    private Object setSurvey(Call call) throws ApiError {
        String id = call.str("id");
        Map<String, Object> survey = null;
        for (Map<String, Object> s : surveys) if (s.get("id").equals(id)) survey = s;
        if (survey == null) throw ApiError.badRequest("Survey not found");
        int option = call.body.has("idOpt") ? call.body.get("idOpt").getAsInt() : -1;
        boolean known = false;
        for (Map<String, Object> o : (List<Map<String, Object>>) ((Map<String, Object>) survey.get("surveyContent")).get("options"))
            known |= o.get("idOpt").equals(option);
        if (!known) throw ApiError.badRequest("Please choose an answer");
        if (earner(call).surveyAnswers.containsKey(id)) throw ApiError.badRequest("Survey already answered");
        earner(call).surveyAnswers.put(id, option);
        credit(call, survey.get("reward"), "Survey");
        return obj("tittle", "Thank you!", "desc", "You got " + survey.get("reward") + " points.", "buttonLabel", "OK");
    }

    /** A visit mission is done by visiting: the first start completes it and credits its reward. */
    private Object startAd(Call call) throws ApiError {
        Map<String, Object> ad = mission(call.str("adid"));
        Earner earner = earner(call);
        String id = (String) ad.get("id");
        if (earner.started.add(id) && "visit".equals(ad.get("objective"))) {
            earner.completed.add(id);
            credit(call, ad.get("reward"), (String) ad.get("title"));
        }
        Map<String, Object> view = view(ad, earner);
        return obj("progress", view.get("progress"), "progressLabel", view.get("progressLabel"), "browser", "external",
                "redirect", ad.get("redirect"));
    }

    private Object updateAdCount(Call call) {
        earner(call).views.merge(call.query.get("adId"), Integer.parseInt(call.query.getOrDefault("count", "0")), Integer::sum);
        return true;
    }

    /**
     * Rewards a programmatic slot: missionCode, unitId and contentType must be one slot's, missionKey a whole number of
     * encrypted blocks in upper-case hex; five rewards an hour at most, as the app's RewardMissionDB allows.
     */
    private Object giveRewardPoint(Call call) throws ApiError {
        Map<String, Object> slot = null;
        for (Map<String, Object> p : programmatic)
            if (p.get("missionCode").equals(call.str("missionCode")) && p.get("unitId").equals(call.str("unitId"))
                    && p.get("contentType").equals(call.str("contentType"))) slot = p;
        String key = call.str("missionKey");
        if (slot == null || key == null || key.isEmpty() || key.length() % 32 != 0 || !key.matches("[0-9A-F]+"))
            throw ApiError.badRequest("Invalid reward request");
        Earner earner = earner(call);
        long now = System.currentTimeMillis();
        earner.rewardTimes.removeIf(t -> now - t > 3600_000L);
        if (earner.rewardTimes.size() >= 5) throw ApiError.badRequest("Reward limit reached, try again later");
        earner.rewardTimes.add(now);
        credit(call, slot.get("reward"), "Sponsored ad");
        call.message = "Reward given";
        return true;
    }

    private boolean claimedToday(Earner earner) {
        return today.equals(earner.lastClaim);
    }

    /** Seven days; a missed day restarts the row; day 7 is the grand prize. claim tells whether today is open. */
    private Object getDailyLogin(Call call) {
        Earner earner = earner(call);
        if (earner.lastClaim != null && earner.lastClaim.isBefore(today.minusDays(1)) || earner.loginDaysClaimed == 7 && !claimedToday(earner))
            earner.loginDaysClaimed = 0;
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++)
            days.add(obj("day", String.valueOf(d), "description", d == 7 ? "Grand prize" : "Day " + d, "icon", null,
                    "reward", String.valueOf(d == 7 ? 1000 : 10 * d), "reward_type", "point", "shape", d == 7,
                    "status", d <= earner.loginDaysClaimed, "title", "Day " + d));
        return obj("tnc", "Log in every day to collect the rewards.", "claim", !claimedToday(earner), "login_days", days);
    }

    private Object claimDailyLogin(Call call) throws ApiError {
        Earner earner = earner(call);
        if (claimedToday(earner)) throw ApiError.badRequest("Today's reward has already been claimed");
        if (!String.valueOf(earner.loginDaysClaimed + 1).equals(call.str("day"))) throw ApiError.badRequest("This day can't be claimed today");
        int day = ++earner.loginDaysClaimed, reward = day == 7 ? 1000 : 10 * day;
        earner.lastClaim = today;
        credit(call, reward, "Daily login day " + day);
        return obj("isGrandPrizes", day == 7, "reward", String.valueOf(reward), "label", reward + " points");
    }
}
