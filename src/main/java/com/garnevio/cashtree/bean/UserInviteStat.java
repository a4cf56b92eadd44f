/*
 * Jackson-mapped invite counters for clicks, invites and cash, read from the inv_ keys; each is an
 * int that defaults to 0.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInviteStat implements Serializable {
    @JsonProperty("inv_click")
    public int click;
    @JsonProperty("inv_count")
    public int count;
    @JsonProperty("inv_cash")
    public int cash;
}
