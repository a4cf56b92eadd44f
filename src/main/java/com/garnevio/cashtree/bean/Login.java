/*
 * Jackson-mapped login result that groups the session, the user profile and the cash totals under
 * session, info and cash_status, ignoring other keys.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Login implements Serializable {
    @JsonProperty("session")
    public Session sessionInfo;

    @JsonProperty("info")
    public UserInfo userInfo;

    @JsonProperty("cash_status")
    public UserCash userCash;
}
