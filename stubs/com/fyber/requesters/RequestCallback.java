// Stand-in for com.fyber.requesters.RequestCallback (the Fyber SDK is not served by any registry):
// what an offer wall request reports.
package com.fyber.requesters;

import android.content.Intent;

public interface RequestCallback {
    void onAdAvailable(Intent intent);

    void onRequestError(RequestError requestError);
}
