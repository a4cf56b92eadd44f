/*
 * Jackson-mapped user info reply: the latest app version string, the last notice time as a long,
 * the UserInfo profile, cash totals and a push token, each under its short server key.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.UserCash;
import com.garnevio.cashtree.bean.UserInfo;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoResponse implements Serializable {
    @JsonProperty("lv")
    public String latestAppVersion;

    @JsonProperty("notice_last")
    public long noticeLastTime;

    @JsonProperty("info")
    public UserInfo userInfo;

    @JsonProperty("cash_status")
    public UserCash userCash;

    @JsonProperty("token")
    public String pushToken;
}
