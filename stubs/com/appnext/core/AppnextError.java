// Stand-in for com.appnext.core.AppnextError (the Appnext SDK is not served by Maven Central): why
// a native ad failed.
package com.appnext.core;

public class AppnextError {
    public static final String NO_ADS = "No Ads";

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
