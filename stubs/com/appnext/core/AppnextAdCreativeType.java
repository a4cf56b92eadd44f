// Stand-in for com.appnext.core.AppnextAdCreativeType (the Appnext SDK is not served by Maven
// Central): the kind of creative a native ad was filled with.
package com.appnext.core;

public enum AppnextAdCreativeType {
    NO_CREATIVE, STATIC_ONLY, VIDEO
}
