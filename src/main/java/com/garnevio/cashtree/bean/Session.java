/*
 * Jackson-mapped session data: a session string, a numeric user id, a registration flag and a SIM
 * serial, read from short keys with unknown keys ignored.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Session implements Serializable {
    @JsonProperty("ses")
    public String session;
    @JsonProperty("u")
    public int userId;
    @JsonProperty("registered")
    public boolean isRegistered;
    @JsonProperty("s")
    public String simSerial;
}
