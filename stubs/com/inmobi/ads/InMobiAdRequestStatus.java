// Stand-in for com.inmobi.ads.InMobiAdRequestStatus (the InMobi SDK is not served by any registry):
// why an ad request failed.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    public enum StatusCode {
        NO_FILL("Ad request successful but no ad served.");

        final String message;

        StatusCode(String message) {
            this.message = message;
        }
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return statusCode.message;
    }
}
