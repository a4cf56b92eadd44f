/*
 * Jackson-mapped app options, namely banners, link versions, extra settings and cash totals, which
 * are cached as JSON in ActivityTracker under KEY_OPTION. Each static getter re-reads and parses
 * that cache through getOptionInfo. It then returns one part of the result, or a fallback: an
 * empty string for the interstitial type, or null for the banner list or the link map. Nothing is
 * kept between calls, so each getter sees the latest cached text.
 */
package com.garnevio.cashtree.bean.response;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.Banner;
import com.garnevio.cashtree.bean.UserCash;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.JsonUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import net.grandcentrix.tray.core.ItemNotFoundException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OptionResponse implements Serializable {

  @JsonProperty("bn")
  public List<Banner> bannerList;

  @JsonProperty("lk")
  public Map<String, String> linkVersion;

  @JsonProperty("opt")
  public ExtraSetting extra;

  @JsonProperty("cs")
  public UserCash userCash;

  /**
   * Reads the cached option JSON anew on each call. Returns null when it is empty or absent, or
   * when reading throws ItemNotFoundException.
   */
  private static OptionResponse getOptionInfo() {
    OptionResponse result = null;
    // A new ActivityTracker is built on every call from the application context held by App.
    ActivityTracker activityTracker = new ActivityTracker(App.getContext());
    try {
      if (!TextUtils.isEmpty(activityTracker.getString(ActivityTracker.KEY_OPTION))) {
        // The cache is read twice, once for the emptiness check and once for parsing.
        result = (OptionResponse) JsonUtils.fromJson(activityTracker.getString(ActivityTracker.KEY_OPTION), OptionResponse.class);
      }
    } catch (ItemNotFoundException e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getInterstitialType() {
    OptionResponse optionResponse = getOptionInfo();
    if (optionResponse != null && optionResponse.extra != null && !TextUtils.isEmpty(optionResponse.extra.interstitialType)) {
      return optionResponse.extra.interstitialType;
    } else {
      return "";
    }
  }

  public static List<Banner> getBannerList() {
    OptionResponse optionResponse = getOptionInfo();
    // An empty list is turned into null, so callers need to check only for null.
    if (optionResponse != null && optionResponse.bannerList != null && optionResponse.bannerList.size() > 0) {
      return optionResponse.bannerList;
    } else {
      return null;
    }
  }

  public static Map<String, String> getLinkVersion() {
    OptionResponse optionResponse = getOptionInfo();
    // Unlike the banner list, an empty map is returned as it is, not as null.
    if (optionResponse != null && optionResponse.linkVersion != null) {
      return optionResponse.linkVersion;
    } else {
      return null;
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ExtraSetting {
    @JsonProperty("minver")
    public String minimumVersion;
    @JsonProperty("version")
    public String version;
    @JsonProperty("browser_ad")
    public String interstitialType;
  }
}
