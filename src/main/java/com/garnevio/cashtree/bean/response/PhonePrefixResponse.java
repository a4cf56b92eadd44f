/*
 * Jackson-mapped list of phone prefix strings plus an integer SMS auth expiry read from auth_tm,
 * which is 0 when absent.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PhonePrefixResponse implements Serializable {

    @JsonProperty("list")
    public List<String> prefixList;

    @JsonProperty("auth_tm")
    public int smsAuthExpireTime;
}
