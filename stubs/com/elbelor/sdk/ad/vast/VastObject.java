// Stand-in for com.elbelor.sdk.ad.vast.VastObject (the ElbeLor SDK is not served by any registry):
// the parsed VAST document a video ad plays; the stand-in plays no video, so it carries nothing.
package com.elbelor.sdk.ad.vast;

public class VastObject {
}
