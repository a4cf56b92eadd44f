/*
 * Jackson-mapped reward reply: the reward amount as a long that is 0 when absent, plus updated
 * cash totals under cash_status.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.UserCash;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRewardPhoneResponse implements Serializable {
  @JsonProperty("reward")
  public long reward;
  @JsonProperty("cash_status")
  public UserCash userCash;
}
