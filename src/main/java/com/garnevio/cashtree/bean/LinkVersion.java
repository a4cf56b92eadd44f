/*
 * Jackson-mapped pair of strings read from the keys cashplus and cashview, with any other keys in
 * the JSON ignored.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkVersion implements Serializable {
  @JsonProperty("cashplus")
  public String cashplus;
  @JsonProperty("cashview")
  public String cashview;
}
