/*
 * Jackson-mapped reply holding updated cash totals, a ReleaseReward, a reward message and an
 * AdLastStatus. The ReleaseReward is parsed with the same keys that ReleaseReward's own helpers
 * read back from PrefsStore.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.AdLastStatus;
import com.garnevio.cashtree.bean.ReleaseReward;
import com.garnevio.cashtree.bean.UserCash;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseRewardResponse implements Serializable {
    @JsonProperty("cash_status")
    public UserCash userCash;

    @JsonProperty("rr")
    public ReleaseReward releaseReward;

    @JsonProperty("rwd_msg")
    public String rewardMessage;

    @JsonProperty("ad_last_status")
    public AdLastStatus adLastStatus;
}
