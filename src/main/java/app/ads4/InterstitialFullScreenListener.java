/*
 * Empty FullScreenContentCallback subclass that inherits every callback unchanged.
 */
package app.ads4;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenListener extends FullScreenContentCallback {
}
