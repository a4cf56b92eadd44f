/*
 * Jackson-mapped invite data: the PhoneEntry contacts under ph_list, an invite URL, and the texts
 * for the SMS invite and for sharing. A missing list stays null.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.PhoneEntry;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInvitePhoneResponse implements Serializable {
    @JsonProperty("ph_list")
    public List<PhoneEntry> phoneEntryList;
    @JsonProperty("inv_url")
    public String inviteUrl;
    @JsonProperty("inv_msg")
    public String smsMessage;
    @JsonProperty("share_msg")
    public String shareMessage;
}
