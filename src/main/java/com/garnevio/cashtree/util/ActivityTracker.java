package com.garnevio.cashtree.util;

import android.content.Context;
import android.text.Html;

import net.grandcentrix.tray.AppPreferences;
import net.grandcentrix.tray.core.ItemNotFoundException;

/**
 * The app state the old screens share across activities, services and receivers, in Tray's app preferences: whether
 * the lock screen is allowed and active, the process id left behind when the user leaves an activity (0 while one is
 * open), the cached option response, and the version and invite texts. Reading a key that was never written throws
 * {@link ItemNotFoundException}, so callers keep their defaults.
 */
public class ActivityTracker extends AppPreferences {

    /** Whether the server allows the lock screen for this user. */
    public static final String KEY_LOCK_SCREEN_ALLOW = "lock_screen_allow";
    public static final String KEY_LOCK_SCREEN = KEY_LOCK_SCREEN_ALLOW;
    public static final String LOCK_SCREEN_KEY = KEY_LOCK_SCREEN_ALLOW;
    public static final String SCREEN_ON = KEY_LOCK_SCREEN_ALLOW;
    public static final String KEY_REBOOT_SETUP_DONE = KEY_LOCK_SCREEN_ALLOW;

    /** Whether the lock screen is switched on on this device. */
    public static final String KEY_LOCK_SCREEN_ACTIVE = "lock_screen_active";
    public static final String KEY_LOCK_SCREEN_ON = KEY_LOCK_SCREEN_ACTIVE;
    public static final String LOCK_SCREEN = KEY_LOCK_SCREEN_ACTIVE;

    /** 0 once an activity opens; the process id when the user leaves one for the home screen. */
    public static final String KEY_ACTIVITY_COUNT = "activity_count";
    public static final String ACTIVITY_EVENT = KEY_ACTIVITY_COUNT;
    public static final String PAGE_EVENT = KEY_ACTIVITY_COUNT;
    public static final String PAGE_OPEN = KEY_ACTIVITY_COUNT;

    /** The last option response, as JSON. */
    public static final String KEY_OPTION_RESPONSE = "option_response";
    public static final String KEY_OPTION = KEY_OPTION_RESPONSE;

    public static final String KEY_IMAGE_BASE_URL = "image_base_url";

    /** The latest version in the store, and the last one offered in the update popup. */
    public static final String KEY_LATEST_VERSION = "latest_version";
    public static final String STORE_VERSION_KEY = KEY_LATEST_VERSION;
    public static final String KEY_POPUP_VERSION = "popup_version";
    /** The time (ms) from which the update popup may show again. */
    public static final String KEY_LAST_VERSION_REQUEST = "last_version_request";

    /** The invite descriptions, short (plain) and long (with markup). */
    public static final String INVITE_DESC_MSG = "invite_desc_msg";
    public static final String STYLE_KEY = "invite_desc_msg_long";

    public ActivityTracker(Context context) {
        super(context);
    }

    /** Records an activity event: the value under the event's key. */
    public void track(String event, int value) {
        put(event, value);
    }

    public void setValue(String key, boolean value) {
        put(key, value);
    }

    public String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public boolean check(String key) throws ItemNotFoundException {
        return getBoolean(key);
    }

    public boolean isEnabled(String key) throws ItemNotFoundException {
        return getBoolean(key);
    }

    /** The stored text (or the default) with its HTML markup applied. */
    public CharSequence applyStyle(String key, String defaultValue) {
        return Html.fromHtml(getString(key, defaultValue));
    }
}
