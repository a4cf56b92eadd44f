/*
 * Empty AdListener subclass that inherits every ad-event callback from AdListener unchanged.
 */
package app.ads4;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
}
