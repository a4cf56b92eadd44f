// Stand-in for com.elbelor.sdk.AdDimension (the ElbeLor SDK is not served by any registry): an ad's
// size in pixels.
package com.elbelor.sdk;

public class AdDimension {
    public final int width;
    public final int height;

    public AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
