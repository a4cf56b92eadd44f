/*
 * Holds one ad's participation state from the server, with its status as a numeric string. The
 * checks parse that string against the codes in AdPartStatusCode, so a non-numeric value makes
 * Integer.parseInt throw.
 */
package com.garnevio.cashtree.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdPartStatus implements Serializable {

    @JsonProperty("a") public String adId;
    @JsonProperty("s") public String status;   // 0: None / 101: Start / 121: Late / 200: Need Reward / 201: Done
    @JsonProperty("c") public long completedTime;
    @JsonProperty("i") public long installedTime;
    @JsonProperty("v") public boolean isTopBanner;

    /**
     * Needs a non-empty numeric status. Unlike the checks below, an empty value is not handled
     * first.
     */
    public long statusCode() {
        return Integer.parseInt(status);
    }

    /**
     * Empty, 0 and 121 all count as None, so a late ad is treated like one never started.
     */
    public boolean isNone() {
        return TextUtils.isEmpty(status)
                || Integer.parseInt(status) == AdPartStatusCode.STATUS_NONE.codeNumber()
                || Integer.parseInt(status) == AdPartStatusCode.STATUS_LATE.codeNumber()
                ;
    }

    public boolean isStart() {
        return !TextUtils.isEmpty(status)
                && Integer.parseInt(status) == AdPartStatusCode.STATUS_START.codeNumber()
                ;
    }

    public boolean isNeedReward() {
        return !TextUtils.isEmpty(status)
                && Integer.parseInt(status) == AdPartStatusCode.STATUS_NEED_REWARD.codeNumber()
                ;
    }

    public boolean isComplete() {
        return !TextUtils.isEmpty(status)
                && Integer.parseInt(status) == AdPartStatusCode.STATUS_COMPLETE.codeNumber()
                ;
    }
}
