/*
 * Runs the callback's doWork on AsyncTask's background thread and passes its result to onResult on
 * the main thread. The other lifecycle hooks are empty, so a cancelled task never reaches the
 * callback.
 */
package app.async;

import android.os.AsyncTask;

import callbacks.AsyncResultCallback;

public final class CallbackAsyncTask extends AsyncTask<Object, Object, Object> {
    public AsyncResultCallback callback = null;

    public CallbackAsyncTask(AsyncResultCallback onCallbackListener) {
        callback = onCallbackListener;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final Object doInBackground(Object... params) {
        // The callback set by the constructor must be non-null here. The params are handed over
        // unchanged.
        return callback.doWork(params);
    }

    @Override
    public final void onProgressUpdate(Object... values) {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onCancelled(Object result) {
    }

    @Override
    public final void onPostExecute(Object result) {
        callback.onResult(result);
    }
}
