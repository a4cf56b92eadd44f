// Stand-in for com.inmobi.ads.AdMetaInfo (the InMobi SDK is not served by any registry): what the
// stand-in network tells about a filled ad.
package com.inmobi.ads;

public final class AdMetaInfo {
    private final String creativeID;

    public AdMetaInfo(String creativeID) {
        this.creativeID = creativeID;
    }

    public String getCreativeID() {
        return creativeID;
    }
}
