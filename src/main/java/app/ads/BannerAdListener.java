/*
 * Banner AdListener with no overrides, so every ad event uses inherited handling.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
}
