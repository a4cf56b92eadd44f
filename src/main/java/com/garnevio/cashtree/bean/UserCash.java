/*
 * Jackson-mapped cash totals, the overall total and today's earnings, as longs that become 0 when
 * their keys are missing.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserCash implements Serializable {
    @JsonProperty("total")
    public long total;

    @JsonProperty("earn_today")
    public long earnToday;
}
