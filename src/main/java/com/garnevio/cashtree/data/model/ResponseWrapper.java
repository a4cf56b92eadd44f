/*
 * Gson fills statusCode, message and data from the JSON keys of the same names into final fields
 * that are read only through the getters.
 */
package com.garnevio.cashtree.data.model;

import com.google.gson.annotations.SerializedName;

// A generic wrapper for a JSON response
public class ResponseWrapper<T> {
    @SerializedName("statusCode") private final Integer statusCode;
    @SerializedName("message") private final String message;
    @SerializedName("data") private final T data;

    public ResponseWrapper(Integer statusCode, String message, T data) {
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * The boxed Integer can be null, so callers should not unbox it without checking.
     */
    public final Integer getStatusCode() {
        return statusCode;
    }
}
