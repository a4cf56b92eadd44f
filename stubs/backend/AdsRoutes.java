package backend;

import static backend.Accounts.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: Dailymotion's public API (api.dailymotion.com can't be had here), whose playlist call
 * the Earn feed makes (DailymotionApi.getPlaylistVideos). Served at /api/playlist/&lt;id&gt;/videos (the app points its
 * Dailymotion client at the stand-in by cashtree.api.url) in Dailymotion's own format, without the envelope:
 * {page, limit, total, has_more, list:[{id, title, channel, owner}]}; sort=random shuffles the playlist first.
 * The playlists are plain sample data under the ids the app asks for; tests may change them.
 */
public final class AdsRoutes {

    /** Playlist id -> its videos. */
    public final Map<String, List<Map<String, Object>>> playlists = new LinkedHashMap<>();

    public static AdsRoutes register(BackendServer server) {
        AdsRoutes ads = new AdsRoutes();
        String[] ids = {"x88c9k", "x88iku", "x88iko", "x88il4", "x88il8"};
        for (int p = 0; p < ids.length; p++) {
            List<Map<String, Object>> videos = new ArrayList<>();
            for (int v = 1; v <= 2; v++)
                videos.add(obj("id", "x9" + ids[p].substring(3) + v, "title", "Video " + (p + 1) + "." + v,
                        "channel", "news", "owner", "x1cashtree"));
            ads.playlists.put(ids[p], videos);
            String playlist = ids[p];
            server.route("playlist/" + playlist + "/videos", false, call -> ads.videos(call, playlist));
        }
        return ads;
    }

    private Object videos(Call call, String playlist) throws ApiError {
        List<Map<String, Object>> videos = new ArrayList<>(playlists.get(playlist));
        int page = Integer.parseInt(call.query.getOrDefault("page", "1")), limit = Integer.parseInt(call.query.getOrDefault("limit", "10"));
        if (page < 1 || limit < 1 || limit > 100) throw ApiError.badRequest("Invalid page or limit");
        if ("random".equals(call.query.get("sort"))) Collections.shuffle(videos);
        int from = Math.min((page - 1) * limit, videos.size()), to = Math.min(from + limit, videos.size());
        return new BackendServer.Bare(obj("page", page, "limit", limit, "total", videos.size(), "has_more", to < videos.size(),
                "list", new ArrayList<>(videos.subList(from, to))));
    }
}
