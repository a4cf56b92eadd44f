/*
 * Jackson-mapped pulsa data: an enabled flag, a phone number, a list of items to buy, the purchase
 * in progress and cash totals. PulsaItem and Buying are static nested classes, so Jackson can
 * build them without an outer instance.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.bean.UserCash;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PulsaResponse implements Serializable {
  @JsonProperty("enabled")
  public boolean enabled;
  @JsonProperty("phone")
  public String phoneNumber;
  @JsonProperty("list")
  public List<PulsaItem> list;
  @JsonProperty("buying")
  public Buying buying;
  @JsonProperty("cash")
  public UserCash cash;

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class PulsaItem {
    @JsonProperty("goods_id")
    public String id;
    @JsonProperty("pulsa")
    public String pulsa;
    @JsonProperty("price")
    public String price;
    @JsonProperty("msg")
    public String message;
    @JsonProperty("color")
    public List<String> color;
    @JsonProperty("avail")
    public boolean available;

    /**
     * Has no JsonProperty annotation, but as a public field Jackson still binds a key named
     * isbuying; otherwise it stays false.
     */
    public boolean isbuying;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Buying {
    @JsonProperty("goods_id")
    public String id;
    @JsonProperty("tms")
    public long startTime;
    @JsonProperty("status")
    public boolean status;
  }
}
