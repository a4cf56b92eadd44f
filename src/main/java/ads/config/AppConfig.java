/*
 * Holds app-wide network and cache settings. The constructor sets the defaults, a 60.0 timeout and
 * a 100 MB video cache. parse overrides them from the "appconf" object.
 */
package ads.config;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {
    public double httpTimeout;
    public int videoCacheSizeMb;

    public static final AppConfig DEFAULT = new AppConfig();

    public AppConfig() {
        httpTimeout = 60.0;
        videoCacheSizeMb = 100;
        }

    public static AppConfig parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject appConfJson = root.getJSONObject("appconf");
        AppConfig appConf = new AppConfig();
        // "http_timeout" is required, and getDouble throws if it is missing. A missing video cache
        // size keeps the default of 100.
        appConf.httpTimeout = appConfJson.getDouble("http_timeout");
        appConf.videoCacheSizeMb = appConfJson.optInt("video_cache_size_mb", appConf.videoCacheSizeMb);
        double retryInterval = appConfJson.optDouble("appconf_retry_interval");
        return appConf;
        }
}
