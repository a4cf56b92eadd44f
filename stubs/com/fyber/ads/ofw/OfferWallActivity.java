// Stand-in for com.fyber.ads.ofw.OfferWallActivity (the Fyber SDK is not served by any registry):
// an offer wall with no offers, which closes at once as cancelled.
package com.fyber.ads.ofw;

import android.app.Activity;
import android.os.Bundle;

public class OfferWallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
