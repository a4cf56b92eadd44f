// Stand-in for com.fyber.requesters.RequestError (the Fyber SDK is not served by any registry): why
// an offer wall request failed.
package com.fyber.requesters;

public enum RequestError {
    UNABLE_TO_REQUEST_ADS("No offers could be requested");

    private final String description;

    RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
