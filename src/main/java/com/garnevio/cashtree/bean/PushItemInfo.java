/*
 * Plain mutable holder of push-item fields with no JSON annotations, so its filler sets the public
 * fields directly; id and badgeCount default to 0.
 */
package com.garnevio.cashtree.bean;

public class PushItemInfo {

    public int id;
    public String url;
    public String type;

    public String aid;
    public String brwsr;
    public String lrwd;

    public String alert;
    public String title;
    public String imageUrl;
    public String rewardType;
    public String rewardAmount;

    public String facebookViral;
    public String facebookMessage;
    public int badgeCount;
}
