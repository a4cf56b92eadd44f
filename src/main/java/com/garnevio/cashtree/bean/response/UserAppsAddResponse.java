/*
 * Jackson-mapped reply carrying only the updated AdPartStatus list under ad_status; other keys are
 * ignored, and a missing list stays null.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.AdPartStatus;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAppsAddResponse implements Serializable {
    @JsonProperty("ad_status")
    public List<AdPartStatus> adStatus;
}
