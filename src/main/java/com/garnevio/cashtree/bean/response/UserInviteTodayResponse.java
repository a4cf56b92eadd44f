/*
 * Jackson-mapped invite summary with short and long descriptions, cash totals, and a nested stat
 * object that splits UserInviteStat counts into total and today.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.UserCash;
import com.garnevio.cashtree.bean.UserInviteStat;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInviteTodayResponse implements Serializable {
    @JsonProperty("stat")
    public UserInviteStatInfo stat;

    @JsonProperty("msg_s")
    public String shortDesc;

    @JsonProperty("msg_l")
    public String longDesc;

    @JsonProperty("cash_status")
    public UserCash userCash;

    /**
     * Static nested, so Jackson can create it on its own; both halves use the same UserInviteStat
     * shape.
     */
    public static class UserInviteStatInfo {
        @JsonProperty("total")
        public UserInviteStat total;

        @JsonProperty("today")
        public UserInviteStat today;
    }
}
