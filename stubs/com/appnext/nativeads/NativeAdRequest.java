// Stand-in for com.appnext.nativeads.NativeAdRequest (the Appnext SDK is not served by Maven
// Central): what a native ad load asks for.
package com.appnext.nativeads;

public class NativeAdRequest {
    public enum CachingPolicy {
        NOTHING, STATIC_ONLY, ALL
    }

    public enum CreativeType {
        STATIC_ONLY, VIDEO_ONLY, ALL
    }

    private CachingPolicy cachingPolicy = CachingPolicy.ALL;
    private CreativeType creativeType = CreativeType.ALL;

    public NativeAdRequest setCachingPolicy(CachingPolicy cachingPolicy) {
        this.cachingPolicy = cachingPolicy;
        return this;
    }

    public NativeAdRequest setCreativeType(CreativeType creativeType) {
        this.creativeType = creativeType;
        return this;
    }

    public CachingPolicy getCachingPolicy() {
        return cachingPolicy;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }
}
