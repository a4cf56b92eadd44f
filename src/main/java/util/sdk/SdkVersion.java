/*
 * Reads the Android SDK level once, by reflection, at class load. SDK_INT is null off Android, on
 * any reflection failure, or when the value is not positive.
 */
package util.sdk;

public abstract class SdkVersion {

    public static final Integer SDK_INT = getSdkVersion();

    private static Integer getSdkVersion() {
        Integer sdkInt;
        try {
            Object res = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdkInt = res instanceof Integer ? (Integer) res : null;
        } catch (Throwable th) {
            sdkInt = null;
        }
        return sdkInt != null && sdkInt > 0 ? sdkInt : null;
    }

}
