// Stand-in for com.unity3d.services.banners.BannerErrorCode (Unity Ads is not served by any
// registry).
package com.unity3d.services.banners;

public enum BannerErrorCode {
    NO_FILL
}
