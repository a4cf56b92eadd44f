// Stand-in for com.elbelor.sdk.VPVideoReward (the ElbeLor SDK is not served by any registry): the
// reward a rewarded video interstitial grants; the stand-in grants none, so it carries nothing.
package com.elbelor.sdk;

public final class VPVideoReward {
}
