/*
 * Jackson-mapped user profile read from the short server keys on each field, with unknown keys
 * ignored. Registration time is a long, and the lock-screen and push flags are primitive booleans,
 * so missing keys give 0 and false rather than null.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo implements Serializable {
    @JsonProperty("id")
    public String id;

    @JsonProperty("ph")
    public String phoneNumber;

    @JsonProperty("reg_tm")
    public long registeredDate;

    @JsonProperty("gender")
    public String gender;

    @JsonProperty("birth")
    public String birthday;

    @JsonProperty("inv_code")
    public String inviteCode;

    @JsonProperty("opname")
    public String operatorName;

    @JsonProperty("opcode")
    public String operatorCode;

    @JsonProperty("lock_screen")
    public boolean isLockScreenAllow;

    @JsonProperty("allow_noti")
    public boolean isPushAllow;
}
