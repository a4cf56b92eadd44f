// Stand-in for com.fyber.Fyber (the Fyber SDK is not served by any registry): the SDK's start-up
// chain. The stand-in has no server to start a session with, so the settings are not kept. It holds
// the switch that makes the stand-in offer wall answer "no fill"; only tests set it.
package com.fyber;

import android.app.Activity;

public class Fyber {
    /** When true, every offer wall request fails with RequestError.UNABLE_TO_REQUEST_ADS. */
    public static volatile boolean noFill;

    private Fyber() {
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    public Fyber withUserId(String userId) {
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        return this;
    }

    public void start() {
    }
}
