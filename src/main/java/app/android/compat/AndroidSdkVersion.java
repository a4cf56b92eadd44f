/*
 * Reads the Android API level once at class load, by reflection, so the class also loads where
 * android.os.Build is absent.
 */
package app.android.compat;

import java.lang.reflect.Field;

public abstract class AndroidSdkVersion {
    public static final Integer SDK_INT;


    static {
        Integer number;
        try {
            Class versionClass = Class.forName("android.os.Build$VERSION");
            Field versionField = versionClass.getField("SDK_INT");
            Object value = versionField.get(null);
            if (value instanceof Integer) {
                number = (Integer)value;
            } else {
                number = null;
            }
        } catch (Throwable e) {
            number = null;
        }
        SDK_INT = number != null && number > 0 ? number : null;

    }
}
