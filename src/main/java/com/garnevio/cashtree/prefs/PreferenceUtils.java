package com.garnevio.cashtree.prefs;

import com.garnevio.cashtree.util.PrefsStore;

/**
 * The old screens' server URLs and stored values. The old version had one URL per server index (the API, images, web
 * pages, invite links); in this build they all are the one backend the current version uses, the system property
 * cashtree.api.url, given without its trailing slash so that paths ("/app", a redirect path) join on directly.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static String getServerUrl(int server) {
        String url = System.getProperty("cashtree.api.url", "https://api-live.service.example/");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getBaseUrl(int server) {
        return getServerUrl(server);
    }

    public static String getUrl(int server) {
        return getServerUrl(server);
    }

    /** The stored string (the app's preferences), or null when there is none. */
    public static String getString(String key) {
        return PrefsStore.getString(key);
    }

    public static String getValue(String key) {
        return getString(key);
    }
}
