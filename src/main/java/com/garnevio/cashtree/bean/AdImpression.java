package com.garnevio.cashtree.bean;

/**
 * Plain counters with no logic; each starts at zero.
 */
public class AdImpression {
    /* Cash Tree Ad Display Type */
    public int rCount;
    public int lCount;
    public int sCount;
}
