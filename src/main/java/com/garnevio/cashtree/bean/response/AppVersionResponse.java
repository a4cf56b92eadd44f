/*
 * Jackson-mapped version reply: a notice string plus an android object that holds the minimum and
 * current version strings.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersionResponse implements Serializable {
    @JsonProperty("notice")
    public String notice;
    @JsonProperty("android")
    public VersionDetail detail;

    /**
     * Versions are kept as text, so any comparison between them is left to the caller.
     */
    public static class VersionDetail {
        @JsonProperty("minver")
        public String minimumVersion;
        @JsonProperty("version")
        public String version;
    }
}
