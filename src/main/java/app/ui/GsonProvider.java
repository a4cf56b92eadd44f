/*
 * Exposes one shared Gson instance, created when the class is first loaded.
 */
package app.ui;

import com.google.gson.Gson;

public abstract class GsonProvider {
    public static final Gson gson = new Gson();
}
