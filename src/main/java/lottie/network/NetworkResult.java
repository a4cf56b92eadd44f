/*
 * Wraps one resource that must be released through close(), which lets it be used in
 * try-with-resources. Type 0 holds an HttpURLConnection, used by getErrorMessage and disconnected
 * on close. Type 1 holds an ExclusiveAccess whose owner reference is claimed for the current
 * thread on construction and cleared again on close. getErrorMessage casts source to
 * HttpURLConnection, so it works only for type 0.
 */
package lottie.network;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger2;

import sync.ExclusiveAccess;

/**
 * Closeable handle over either an HTTP connection or an exclusive access claimed by the current thread.
 */
public final class NetworkResult implements Closeable {
  public final int type;
  public final Object source;

  public NetworkResult(HttpURLConnection connection) {
    this.type = 0;
    this.source = connection;
  }

  public NetworkResult(ExclusiveAccess result) {
    this.type = 1;
    this.source = result;
    // Only one thread may hold the access at a time.
    Preconditions.n(((AtomicReference<Thread>) result.owner).getAndSet(Thread.currentThread()) == null);
  }

  /**
   * Returns null for any 2xx status. Otherwise it returns "Unable to fetch <url>. Failed with
   * 404", a newline and each line of the error body, for a 404 for example. If reading the status
   * or body throws IOException, the exception message is logged and returned instead.
   */
  public final String getErrorMessage() {
    boolean isSuccess;
    try {
      int type = ((HttpURLConnection) this.source).getResponseCode();
      isSuccess = type / 100 == 2;
    } catch (IOException e) {
      // A failure to read the status counts as unsuccessful, so the error path below runs and
      // usually ends in the IOException branch.
      isSuccess = false;
    }

    if (!isSuccess) {
      BufferedReader errorReader;
      try {
        StringBuilder error = new StringBuilder()
          .append("Unable to fetch ")
          .append(((HttpURLConnection) this.source).getURL())
          .append(". Failed with ")
          .append(((HttpURLConnection) this.source).getResponseCode())
          .append("\n");
        InputStream errorStream = ((HttpURLConnection) this.source).getErrorStream();
        errorReader = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder errorLines = new StringBuilder();
        String line;
        try {
          while ((line = errorReader.readLine()) != null) {
            errorLines.append(line).append('\n');
          }
        } finally {
          try {
            errorReader.close();
          } catch (Exception ignored) {
          }
        }
        return error.append(errorLines.toString()).toString();
      } catch (IOException e) {
        Logger2.error("get error failed ", e);
        return e.getMessage();
      }
    }

    return null;
  }

  @Override
  public final void close() {
    // Type 1 clears the owner before release, so a thread that acquires the access after release
    // finds no previous owner when it builds its own NetworkResult.
    switch (this.type) {
      case 0:
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.source;
        httpURLConnection.disconnect();
        break;
      default:
        ExclusiveAccess result = (ExclusiveAccess) this.source;
        Object thRef = result.owner;
        AtomicReference<Thread> threadRef = ((AtomicReference<Thread>) thRef);
        threadRef.set(null);
        result.release();
        break;
    }
  }
}
