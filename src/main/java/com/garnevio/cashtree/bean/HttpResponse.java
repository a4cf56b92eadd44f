package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnevio.cashtree.util.JsonUtils;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * The server's answer with its status code, message and result. The result is read as plain JSON
 * values: an object as a Map, an array as an ArrayList.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HttpResponse implements Serializable {

    @JsonProperty("code")
    private int code;

    @JsonProperty("msg")
    private String message;

    @JsonProperty("result")
    private Object result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }

    /**
     * The answer a failed call carries in its error body, or null when the failure has no readable
     * body (no connection, or a body that is not such an answer).
     */
    public static HttpResponse fromError(Throwable e) {
        if (!(e instanceof HttpException)) {
            return null;
        }
        ResponseBody body = ((HttpException) e).response().errorBody();
        if (body == null) {
            return null;
        }
        try {
            return JsonUtils.fromJson(body.string(), HttpResponse.class);
        } catch (IOException ioException) {
            return null;
        }
    }
}
