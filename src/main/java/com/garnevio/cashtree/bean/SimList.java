/*
 * Jackson-mapped wrapper for the SimAccountData list under the key list; a missing key leaves
 * simInfoList null.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimList implements Serializable {

    @JsonProperty("list")
    public List<SimAccountData> simInfoList;

}
