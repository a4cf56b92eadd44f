/*
 * Jackson-mapped release reward that is also kept as JSON under the PrefsStore key release_reward.
 * The static helpers re-read and parse that stored JSON on every call. Both public getters return
 * a value only when isValid() holds, and otherwise fall back to 0 or an empty string.
 * clearReleaseReward overwrites the stored entry with null.
 */
package com.garnevio.cashtree.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.util.JsonUtils;
import com.garnevio.cashtree.util.PrefsStore;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseReward implements Serializable {
  @JsonProperty("cash")
  public String cash;

  @JsonProperty("expire")
  public long expiredTime;

  @JsonProperty("key")
  public String key;

  @JsonProperty("next")
  public int interval;

  /**
   * Skips the write when the entry is absent or already null, so an empty store is left untouched.
   */
  public static void clearReleaseReward() {
    if (!PrefsStore.contains("release_reward")) {
      return;
    }
    if (PrefsStore.get("release_reward") == null) {
      return;
    }
    PrefsStore.put("release_reward", null);
  }

  /**
   * Returns null when nothing is stored; otherwise it parses the stored string anew, so each
   * caller sees the current stored state.
   */
  private static ReleaseReward getReleaseReward() {
    ReleaseReward result = null;
    if (PrefsStore.contains("release_reward")) {
      if (PrefsStore.get("release_reward") != null) {
        String json = PrefsStore.getString("release_reward");
        result = (ReleaseReward) JsonUtils.fromJson(json, ReleaseReward.class);
      }
    }
    return result;
  }

  public static long getReleaseRewardPoint() {
    ReleaseReward releaseReward = getReleaseReward();
    if (releaseReward != null && !TextUtils.isEmpty(releaseReward.cash) && isValid()) {
      // Long.parseLong throws NumberFormatException if cash holds anything but a plain integer.
      return Long.parseLong(releaseReward.cash);
    }
    return 0;
  }

  // Valid when a key exists and the request interval has passed since the last request (seconds).
  private static boolean isValid() {
    boolean result = false;
    ReleaseReward releaseReward = getReleaseReward();
    if (releaseReward != null) {
      long lastRequestDate = 0L;
      if (PrefsStore.contains("release_reward_last_request_date") && !TextUtils
          .isEmpty(PrefsStore.getString("release_reward_last_request_date"))) {
        lastRequestDate =
            Long.parseLong(PrefsStore.getString("release_reward_last_request_date"));
      }
      boolean isKey = !TextUtils.isEmpty(releaseReward.key);
      long currentDate = System.currentTimeMillis() / 1000L;
      // Example: last request 1000, interval 60, now 1059 gives 1060 > 1059, so it is invalid; at
      // now 1060 it becomes valid. A stored time of 0 or none passes at once.
      if ((lastRequestDate == 0L || lastRequestDate + releaseReward.interval <= currentDate) && isKey) {
        result = true;
      }
    }
    return result;
  }

  public static String getReleaseRewardKey() {
    ReleaseReward releaseReward = getReleaseReward();
    if (releaseReward != null && !TextUtils.isEmpty(releaseReward.key) && isValid()) {
      return releaseReward.key;
    }
    return "";
  }
}
