package com.garnevio.cashtree.util;

import android.text.TextUtils;

import com.garnevio.cashtree.prefs.PreferenceUtils;

/**
 * The web pages of the old screens by page key ("cashplus", "pulsa", a module name): each page's URL on the web server
 * ({@code <web server>/app/<key>}) and the URL saved for it once it has loaded, in {@link PrefsStore}.
 */
public final class UrlPrefs {

    /** The web server's index in {@link PreferenceUtils}. */
    private static final int WEB_SERVER = 4;

    private UrlPrefs() {
    }

    public static String getDefaultUrl(String pageKey) {
        return PreferenceUtils.getBaseUrl(WEB_SERVER) + "/app/" + pageKey;
    }

    public static String getUrl(String pageKey) {
        return getDefaultUrl(pageKey);
    }

    /** The URL saved for the page, or null. */
    public static String getSavedUrl(String pageKey) {
        return PrefsStore.getString("saved_url_" + pageKey);
    }

    public static String getCached(String pageKey) {
        return getSavedUrl(pageKey);
    }

    public static void saveUrl(String pageKey, String url) {
        PrefsStore.put("saved_url_" + pageKey, url);
    }

    public static void saveCached(String pageKey, String url) {
        saveUrl(pageKey, url);
    }

    /** True once a URL is saved for the page, so its cached copy may be refreshed from the network. */
    public static boolean hasUrl(String pageKey) {
        return !TextUtils.isEmpty(getSavedUrl(pageKey));
    }

    public static boolean needsReload(String pageKey) {
        return hasUrl(pageKey);
    }

    public static boolean shouldLoadDefault(String pageKey) {
        return hasUrl(pageKey);
    }
}
