/*
 * Turns a bound service's IBinder into a SessionResult and hands it to the subclass hook
 * onCustomTabsServiceConnected. setApplicationContext has to be called before the connection
 * arrives, or onServiceConnected throws IllegalStateException.
 */
package app.net2;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, SessionResult sessionResult);

    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int stubCode = b.d_2.a;
        b.e_2 service = null;
        // A null binder leaves service null, and the subclass still receives a SessionResult that
        // holds null.
        if (iBinder != null) {
            // Asks the binder for a local implementation under the descriptor b.e_2.g; a binder in
            // the same process returns its own object.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(b.e_2.g);
            if (queryLocalInterface != null && (queryLocalInterface instanceof b.e_2)) {
                service = (b.e_2) queryLocalInterface;
            } else {
                // Otherwise the binder is wrapped in b.c_2.
                service = new b.c_2(iBinder);
            }
        }
        onCustomTabsServiceConnected(componentName, new n_2(service, componentName));
    }

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}
