/*
 * Jackson-mapped reply to an ad start: an endpoint URL, a redirect URL with an integer delay that
 * is 0 when absent, a video URL, a browser type string and the current AdPartStatus list.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.AdPartStatus;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdStartResponse implements Serializable {
    @JsonProperty("url")
    public String endPointUrl;
    @JsonProperty("redirect")
    public String redirectUrl;
    @JsonProperty("redirect_delay")
    public int redirectDelay;

    @JsonProperty("video_url")
    public String videoUrl;

    @JsonProperty("br")
    public String browserType;

    @JsonProperty("ad_status")
    public List<AdPartStatus> adStatus;
}
