// Stand-in for com.facebook.ads.Ad (Facebook Audience Network is not served by any registry): an ad
// a listener hears about.
package com.facebook.ads;

public interface Ad {
}
