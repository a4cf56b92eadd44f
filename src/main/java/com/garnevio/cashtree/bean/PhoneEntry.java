/*
 * Jackson-mapped contact entry read from the keys n, p and s; a missing s leaves isAlreadySent
 * false because it is a primitive.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PhoneEntry implements Serializable {
    @JsonProperty("n")
    public String name;
    @JsonProperty("p")
    public String phoneNumber;
    @JsonProperty("s")
    public boolean isAlreadySent;
}
