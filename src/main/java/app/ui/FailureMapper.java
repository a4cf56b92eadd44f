/*
 * Turns a thrown error into one of the app's Failure values, so callers can react by kind rather
 * than by exception type. HTTP errors are sorted by status code, and other errors by searching
 * their message for known network phrases. The simpler mapper uses only the code. The
 * session-aware mapper also parses the error body as JSON to surface a server message, and it can
 * run a callback when the session has expired.
 */
package app.ui;

import com.google.gson.Gson;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.data.model.response.GeneralErrorResponse;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import retrofit2.HttpException;

public abstract class FailureMapper {
/*
 خطاهای مختلف رو بر اساس نوع و کد خطای HTTP به خطاهای مشخص (Failure) تبدیل میکنه

 301, 302, 303 -> Failure.DataNotVerified

*/


    public static final Failure toFailure(Throwable e) {


        String message;
        Failure failure;

        if (e instanceof HttpException) {
            try {
                int code = ((HttpException) e).code();

                switch (code) {


                    case 400:
                        failure = Failure.BadRequest.INSTANCE;
                        break;
                    case 401:
                        failure = Failure.ExpiredSession.INSTANCE;
                        break;
                    case 404:
                        failure = Failure.PageNotFound.INSTANCE;
                        break;
                    case 405:
                        failure = Failure.BannedAccount.INSTANCE;
                        break;
                    case 408:
                        failure = Failure.TimeOut.INSTANCE;
                        break;
                    case 429:
                        failure = Failure.TooManyRequestApi.INSTANCE;
                        break;
                    case 500:
                        failure = Failure.InternalServerError.INSTANCE;
                        break;
                    case 503:
                        failure = Failure.ServiceUnavailable.INSTANCE;
                        break;
                    case 301:
                    case 302:
                    case 303:
                        failure = Failure.DataNotVerified.INSTANCE;
                        break;
                    default:
                        // Codes not listed, for example 403 or 502, become a ServerError holding
                        // the exception message, or an empty string when there is none.
                        failure = new Failure.ServerError((message = e.getMessage()) != null ? message : "");
                        break;
                }

            } catch (java.lang.Exception ex) {
                // If reading the code throws, the result is the same generic ServerError as for an
                // unlisted code.
                failure = new Failure.ServerError((message = e.getMessage()) != null ? message : "");
            }


        } else {

            // String.valueOf turns a null message into the text null, so the contains checks never
            // receive null.
            String Message = String.valueOf(e.getMessage());
            // Only these two phrases, matched case-sensitively because ignoreCase is false, give
            // NetworkConnection; any other message, a timeout included, becomes a ServerError.
            failure = !StringsKt.contains(Message, "Unable to resolve host", false) && !StringsKt.contains(Message, "Connection closed by peer", false)
                    ? new Failure.ServerError((message = e.getMessage()) != null ? message : "")
                    : Failure.NetworkConnection.INSTANCE;
        }

        return failure;

    }


    // Like toFailure, but reads the error body and calls onSessionExpired on 401 unless isRefreshing is set
    public static final Failure toFailureWithSessionHandler(Throwable e, boolean isRefreshing, Function0 onSessionExpired) {
        // Stays null when the body is missing or can't be parsed, and every later read checks for
        // that.
        GeneralErrorResponse response = null;

        if (e instanceof HttpException) {

            try {
                // The nested conditionals guard against a missing response or error body; a parse
                // exception is printed and swallowed, so mapping goes on with response null.
                response = new Gson().fromJson(((HttpException) e).response() != null ? ((HttpException) e).response().errorBody() != null ? ((HttpException) e).response().errorBody().charStream() : null : null, GeneralErrorResponse.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Failure failure;
            String message;
            switch (((HttpException) e).code()) {
                case 400:
                    // A 400 whose body carries a message surfaces that message as a ServerError;
                    // without one it stays a plain BadRequest.
                    failure = (response != null ? response.getMessage() : null) != null ?
                            new Failure.ServerError((message = response.getMessage()) != null ? message : "") : Failure.BadRequest.INSTANCE;
                    break;
                case 401:
                    // While a refresh is already running, a 401 gives FailureGetExpiredSession and
                    // skips the callback; otherwise the callback runs first, if given, and
                    // ExpiredSession is returned.
                    if (isRefreshing) {
                        return Failure.FailureGetExpiredSession.INSTANCE;
                    } else {
                        if (onSessionExpired != null) onSessionExpired.invoke();
                        return Failure.ExpiredSession.INSTANCE;
                    }

                case 402:
                    // For 402 the body's data field, rendered with String.valueOf, becomes the
                    // ServerError text; without data the result is BadRequest.
                    failure = (response != null ? response.getData() : null) != null ?
                            new Failure.ServerError(String.valueOf(response.getData())) : Failure.BadRequest.INSTANCE;

                    break;

                case 404:
                    failure = Failure.PageNotFound.INSTANCE;
                    break;
                case 405:
                    failure = Failure.BannedAccount.INSTANCE;
                    break;
                case 407:
                    failure = Failure.FailureGetExpiredSession.INSTANCE;
                    break;
                case 408:
                    failure = Failure.TimeOut.INSTANCE;
                    break;

                case 429:
                    failure = Failure.TooManyRequestApi.INSTANCE;
                    break;
                case 500:
                    failure = Failure.InternalServerError.INSTANCE;
                    break;
                case 503:
                    failure = Failure.ServiceUnavailable.INSTANCE;
                    break;
                case 301:
                case 302:
                case 303:
                    failure = Failure.DataNotVerified.INSTANCE;
                    break;
                default:
                    failure = new Failure.ServerError((message = e.getMessage()) != null ? message : "");
                    break;
            }

            return failure;
        } else {

            String Message = String.valueOf(e.getMessage());
            Failure failure;

            // Non-HTTP messages are checked in order: network phrases, then timeout, then 401
            // anywhere in the text, so a message with both timeout and 401 gives TimeOut.
            if (StringsKt.contains(Message, "Unable to resolve host", false) || StringsKt.contains(Message, "Connection closed by peer", false)) {

                failure = Failure.NetworkConnection.INSTANCE;

            } else if (StringsKt.contains(Message, "timeout", false))
                failure = Failure.TimeOut.INSTANCE;
            else if (StringsKt.contains(Message, "401", false)) {
                // A 401 found only in the message text also runs the callback, and here
                // isRefreshing is not consulted.
                if (onSessionExpired != null) onSessionExpired.invoke();
                failure = Failure.ExpiredSession.INSTANCE;

            } else {
                String message;
                failure = new Failure.ServerError((message = e.getMessage()) != null ? message : "");
            }
            return failure;
        }

    }

}
