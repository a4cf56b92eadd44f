/*
 * Holds, in final fields, the bound service handle, which may be null, and its ComponentName.
 */
package app.net2;

import android.content.ComponentName;

public abstract class SessionResult {
    public final b.e_2 customTabs;
    public final ComponentName componentName;

    public SessionResult(b.e_2 customTabs, ComponentName componentName) {
        this.customTabs = customTabs;
        this.componentName = componentName;
    }
}
