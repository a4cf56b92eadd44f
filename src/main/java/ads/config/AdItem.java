/*
 * Holds one ad entry taken from a JSON response. parseItems reads the root object's "items" array
 * and builds one AdItem per element, copying the known string fields, the position and the
 * third-party impression URL list. equals and hashCode look only at advertiserId and urlScheme, so
 * two entries with the same pair count as the same item in sets and maps.
 */
package ads.config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdItem {
    public String adId;
    public String advertiserId;
    public String data;
    public String urlScheme;
    public String redirectUrl;
    public String sessionId;
    public String creativeUrl;
    public String iconCreativeUrl;
    public String title;
    public String description;
    public int position;
    public String[] trackingImpUrls;

    /**
     * Every field starts as null, or 0 for position, so any key missing from the JSON leaves that
     * default in place.
     */
    public AdItem() {
        adId = null;
        advertiserId = null;
        data = null;
        urlScheme = null;
        redirectUrl = null;
        sessionId = null;
        creativeUrl = null;
        iconCreativeUrl = null;
        title = null;
        description = null;
        position = 0;
        trackingImpUrls = null;
        }

    /**
     * Returns a raw list whose elements are AdItem, in the same order as the "items" array. It
     * throws JSONException if the text is not an object, if "items" is missing or is not an array,
     * or if a present key cannot be read as the requested type.
     */
    public static ArrayList parseItems(String json) throws JSONException {
        ArrayList list = new ArrayList();
        JSONObject root = new JSONObject(json);
        JSONArray itemsJson = root.getJSONArray("items");

        int visualFormat = 0;
        if (root.has("visual_format")) {
            visualFormat = root.getInt("visual_format");
            }

    for (int i = 0; i < itemsJson.length(); i++) {
        JSONObject itemJson = itemsJson.getJSONObject(i);

        AdItem item = new AdItem();
        // Each field is assigned only when its key is present, so a sparse item still parses.
        if (itemJson.has("ad_id"))
            item.adId = itemJson.getString("ad_id");
        if (itemJson.has("advertiser_id"))
            item.advertiserId = itemJson.getString("advertiser_id");
        if (itemJson.has("dat"))
            item.data = itemJson.getString("dat");
        if (itemJson.has("url_scheme"))
            item.urlScheme = itemJson.getString("url_scheme");
        if (itemJson.has("redirect_url"))
            item.redirectUrl = itemJson.getString("redirect_url");
        if (itemJson.has("session_id"))
            item.sessionId = itemJson.getString("session_id");
        if (itemJson.has("creative_url"))
            item.creativeUrl = itemJson.getString("creative_url");
        if (itemJson.has("icon_creative_url"))
            item.iconCreativeUrl = itemJson.getString("icon_creative_url");
        if (itemJson.has("title"))
            item.title = itemJson.getString("title");
        if (itemJson.has("description"))
            item.description = itemJson.getString("description");
        if (itemJson.has("conv_type"))
            itemJson.getString("conv_type");
        if (itemJson.has("position"))
            item.position = itemJson.getInt("position");
        if (itemJson.has("html"))
            itemJson.getString("html");
        if (itemJson.has("width"))
            itemJson.getDouble("width");
        if (itemJson.has("height"))
            itemJson.getDouble("height");
        if (itemJson.has("displayed_advertiser"))
            itemJson.getString("displayed_advertiser");
        if (itemJson.has("vast_xml"))
            itemJson.getString("vast_xml");
        // An empty "tp_imp_urls" array gives a zero-length array, while an absent key leaves
        // trackingImpUrls null, so callers must handle both cases.
        if (itemJson.has("tp_imp_urls")) {
            ArrayList urls = new ArrayList();
            JSONArray trackingImpUrlsJson = itemJson.getJSONArray("tp_imp_urls");
            for (int j = 0; j < trackingImpUrlsJson.length(); j++) {
                urls.add(trackingImpUrlsJson.getString(j));
                }
            item.trackingImpUrls = (String[]) urls.toArray(new String[urls.size()]);
            }
        if (itemJson.has("cta_text"))
            itemJson.getString("cta_text");
        if (itemJson.has("estimated_cpc"))
            itemJson.getDouble("estimated_cpc");

        list.add(item);
        }

    return list;
        }

    /**
     * Two null advertiserId values count as equal, and so do two null urlScheme values. All other
     * fields are ignored.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AdItem))
            return false;
        AdItem other = (AdItem) obj;
        if (advertiserId == null) {
            if (other.advertiserId != null)
                return false;
            } else if (!advertiserId.equals(other.advertiserId))
                return false;
        if (urlScheme == null) {
            if (other.urlScheme != null)
                return false;
            } else if (!urlScheme.equals(other.urlScheme))
                return false;
        return true;
        }

    public int hashCode() {
        // A null field becomes "null" in the concatenation, so items that are equal always hash
        // alike. For example, advertiserId "a1" with urlScheme null hashes the string
        // "AdItema1null".
        return (AdItem.class.getSimpleName() + advertiserId + urlScheme).hashCode();
        }
}
