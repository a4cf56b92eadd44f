// Stand-in for com.elbelor.sdk.util.QueryParams (the ElbeLor SDK is not served by any registry): the
// parameters of a URL query string ("a=1&b=2"), each name and value URL-decoded.
package com.elbelor.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class QueryParams extends HashMap<String, String> {
    /** A null or empty query gives no parameters; a name without "=" gets an empty value. */
    public QueryParams(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            put(decode(name), decode(value));
        }
    }

    /** A missing parameter counts as 0. */
    public float getFloat(String name) {
        String value = get(name);
        return value == null ? 0f : Float.parseFloat(value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
