/*
 * Immutable record of app and tracking details: app type, app name, tracking consent, device id,
 * ad-tracking limit, and the Omid and ima strings. Only appType and appName must be non-null; the
 * other object fields may be null. toString adds three fixed entries (delegateFullScreen,
 * sdkVersion, pubtool) that no field backs. equals and hashCode walk the fields in the same order,
 * so records that are equal also hash alike.
 */
package com.dailymotion.player.android.sdk.webview;

public final class InternalData {
    public final AppType appType;
    public final String appName;

    public final boolean trackingAllowed;
    public final String deviceId;
    public final Boolean limitAdTracking;
    public final String omVersion;
    public final String omSdk;
    public final String omPartner;
    public final String ima;

    /**
     * All nine arguments are positional and several are Strings, so swapping two of them still
     * compiles; keep the order when calling.
     */
    public InternalData(AppType appType, String appName, boolean trackingAllowed, String deviceId, Boolean limitAdTracking, String omVersion, String omSdk, String omPartner, String ima) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appType, "appType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName, "appName");

        this.appType = appType;
        this.appName = appName;
        this.trackingAllowed = trackingAllowed;
        this.deviceId = deviceId;
        this.limitAdTracking = limitAdTracking;
        this.omVersion = omVersion;
        this.omSdk = omSdk;
        this.omPartner = omPartner;
        this.ima = ima;
    }

    /**
     * Fields print in declaration order with the fixed entries placed between them; null fields
     * print as "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InternalData(");
        sb.append("delegateFullScreen=");
        sb.append("true");
        sb.append(", ");
        sb.append("sdkVersion=");
        sb.append("1.2.0");
        sb.append(", ");
        sb.append("appType=");
        sb.append(appType);
        sb.append(", ");
        sb.append("appName=");
        sb.append(appName);
        sb.append(", ");
        sb.append("pubtool=");
        sb.append("androidSdk");
        sb.append(", ");
        sb.append("trackingAllowed=");
        sb.append(trackingAllowed);
        sb.append(", ");
        sb.append("deviceId=");
        sb.append(deviceId);
        sb.append(", ");
        sb.append("limitAdTracking=");
        sb.append(limitAdTracking);
        sb.append(", ");
        sb.append("omVersion=");
        sb.append(omVersion);
        sb.append(", ");
        sb.append("omSdk=");
        sb.append(omSdk);
        sb.append(", ");
        sb.append("omPartner=");
        sb.append(omPartner);
        sb.append(", ");
        sb.append("ima=");
        sb.append(ima);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalData)) {
            return false;
        }
        InternalData internalData = (InternalData) obj;
        internalData.getClass();
        // Both sides of this check and of the "androidSdk" check are the same constant, so they
        // always pass and the result rests on the fields alone.
        if (!kotlin.jvm.internal.Intrinsics.areEqual("1.2.0", "1.2.0")) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(appType, internalData.appType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(appName, internalData.appName)) {
            return false;
        }
        // The boolean is compared with !=, the nullable fields with null-safe areEqual, in the
        // same order hashCode uses.
        if (!kotlin.jvm.internal.Intrinsics.areEqual("androidSdk", "androidSdk") || trackingAllowed != internalData.trackingAllowed || !kotlin.jvm.internal.Intrinsics.areEqual(deviceId, internalData.deviceId) || !kotlin.jvm.internal.Intrinsics.areEqual(limitAdTracking, internalData.limitAdTracking) || !kotlin.jvm.internal.Intrinsics.areEqual(omVersion, internalData.omVersion) || !kotlin.jvm.internal.Intrinsics.areEqual(omSdk, internalData.omSdk) || !kotlin.jvm.internal.Intrinsics.areEqual(omPartner, internalData.omPartner) || !kotlin.jvm.internal.Intrinsics.areEqual(ima, internalData.ima)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier chain; two fixed integers are folded in after appType and after appName,
        // so they are the same for every instance.
        int hashCode = (((((appType.hashCode() + 1446846570) * 31) + appName.hashCode()) * 31) + 722977611) * 31;
        // trackingAllowed contributes 1 when true and 0 when false.
        int i = trackingAllowed ? 1 : 0;
        int i2 = (hashCode + i) * 31;
        String str = deviceId;
        // Each nullable field adds 0 when null before the next * 31, so records that differ only
        // in which field is null can still share a hash.
        int hashCode2 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = limitAdTracking;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = omVersion;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = omSdk;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = omPartner;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = ima;
        return hashCode6 + (str5 != null ? str5.hashCode() : 0);
    }
}
