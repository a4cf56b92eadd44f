// Stand-in for com.unity3d.ads.UnityAdsShowOptions (Unity Ads is not served by any registry).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
