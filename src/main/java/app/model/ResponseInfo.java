/*
 * Holds nine response fields that are set once in the constructor and never change. The
 * constructor takes a ResolvedStatus but stores it in a Status field, which compiles only because
 * ResolvedStatus is assignable to Status; code is the one primitive field.
 */
package app.model;

import reporting.ResolvedStatus;
import reporting.Status;

public final class ResponseInfo {

    public final String key;
    public final String value;
    public final String type;
    public final String message;
    public final Status  status;
    public final String subject;
    public final String body;
    public final String action;
    public final int    code;

    public ResponseInfo(String key, String value, String type, String message,
            ResolvedStatus status, String subject, String body,
            String action, int code) {
        this.key     = key;
        this.value   = value;
        this.type    = type;
        this.message = message;
        this.status  = status;
        this.subject = subject;
        this.body    = body;
        this.action  = action;
        this.code    = code;
    }
}
