/*
 * Maps the server's "age" key onto a single long value for ad status.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdLastStatus implements Serializable {
    @JsonProperty("age")
    public long age;
}
