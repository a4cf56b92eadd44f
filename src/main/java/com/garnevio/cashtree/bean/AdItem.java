/*
 * Holds one ad as parsed from the server's short-key JSON, plus extra fields for native and banner
 * display. Type helpers classify the pricing model from the type string, getDisplayReward
 * sanitises the display amount, and clone produces a shallow copy for per-placement changes.
 * Unknown JSON keys are ignored, so new server fields do not break parsing.
 */
package com.garnevio.cashtree.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdItem implements Serializable, Cloneable {

    @JsonProperty("a")
    public String id;
    @JsonProperty("d")
    public String description;
    @JsonProperty("im")
    public String fullSizeUrl;    // Banner Image URL
    @JsonProperty("iml")
    public List<String> fullSizeUrlList;    // Banner Image URL List
    @JsonProperty("ii")
    public String iconUrl;          // app icon url
    @JsonProperty("t")
    public String type;
    @JsonProperty("tp")
    public String iconType;
    @JsonProperty("tt")
    public String title;
    @JsonProperty("deep")
    public String deepLinkUrl;
    @JsonProperty("lr")
    public int rewardPoint;
    @JsonProperty("dr")
    public String displayRewardPoint;    // 노출용 적립 포인트
    @JsonProperty("so")
    public String showOption;
    @JsonProperty("ip")
    public String impressionCount;
    @JsonProperty("Re")
    public boolean cprEnabled;
    @JsonProperty("Rr")
    public int cprReward;
    @JsonProperty("Rd")
    public int cprDays;
    @JsonProperty("Ri")
    public int cprInterval;
    @JsonProperty("sb")
    public String category;
    @JsonProperty("pr")
    public float priority;
    @JsonProperty("dc")
    public List<DailyCap> dailyCapTimeTable;    // 일별 시간대별 광고 노출제한 설정을 위한 데이터
    @JsonProperty("st")
    public String steps;    // Visit,Open,Signup,Install,Mission,Watch,Bonus,ShareApp
    @JsonProperty("tme")
    public long endUpTime;     // Unix timestamp (광고 종료 시점)
    @JsonProperty("tms")
    public long startedTime;     // Unix timestamp (광고 시작 시간)
    @JsonProperty("ut")
    public String updatedTime;   // 객체에 대한 최종 갱신시간
    @JsonProperty("pk")
    public String packageName;   // 해당 앱 패키지 이름
    @JsonProperty("br")
    public String browserType;

    /**
     * These fields carry no short-key annotation, so Jackson can only match them by their own
     * names.
     */
    public String nativeAdUnitId;
    public String nativeAdType;
    public int adType;
    public String bannerLink;
    public int nativeAdWidth;
    public int nativeAdHeight;
    public String textColor;
    public String textAlign;
    public boolean isBold;
    public int beforeIndex;
    public int pageIndex;

    /**
     * Each type check is null-safe and case-insensitive, so "CPI" and "cpi" both match.
     */
    public boolean isCPI() {
        return type != null && type.equalsIgnoreCase("cpi");
    }

    public boolean isCPE() {
        return type != null && type.equalsIgnoreCase("cpe");
    }

    public boolean isCPV() {
        return type != null && type.equalsIgnoreCase("cpv");
    }

    public boolean isCPC() {
        return type != null && type.equalsIgnoreCase("cpc");
    }

    public boolean isCPM() {
        return type != null && type.equalsIgnoreCase("cpm");
    }

    /**
     * Groups install-based and engagement ads. Other types return false.
     */
    public boolean isCPx() {
        return this.isCPI() || this.isCPE();
    }

    /**
     * A null or empty value gives 0, as does a zero or negative parse, so "-5" gives 0 and "150"
     * gives 150. Non-numeric text makes Long.parseLong throw.
     */
    public long getDisplayReward() {
        long displayAmount = 0;

        if (!TextUtils.isEmpty(displayRewardPoint)) {
            long tempAmount = Long.parseLong(displayRewardPoint);
            if (tempAmount > 0) displayAmount = tempAmount;
        }

        return displayAmount;
    }

    @Override
    public AdItem clone() {
        AdItem clonedItem = null;

        try {
            clonedItem = (AdItem) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return clonedItem;
    }

    /**
     * One capped time window, read from the "s" and "e" keys.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DailyCap implements Serializable {
        @JsonProperty("s")
        public long startTime;
        @JsonProperty("e")
        public long endTime;
    }
}
