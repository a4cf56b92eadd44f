/*
 * Jackson-mapped reply carrying updated cash totals and a list of AdPartStatus entries under
 * cash_status and ad_status; either stays null when its key is absent.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.AdPartStatus;
import com.garnevio.cashtree.bean.UserCash;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdRewardResponse implements Serializable {
    @JsonProperty("cash_status")
    public UserCash userCash;
    @JsonProperty("ad_status")
    public List<AdPartStatus> adStatus;
}
