/*
 * Defines a protobuf-lite message class holding several strings, four zzel list fields and an
 * optional zzcd. One shared default instance is built in the static initializer and registered
 * with zzed.zzU, and both static accessors return that object. Getters read the fields directly.
 * zzg answers the runtime's numbered requests: it builds fresh instances and a MessageBuilder, and
 * it keeps the initialization result in memoizedInitialized.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcd;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BarcodeDetails extends zzed implements zzfp {

    /**
     * Built once in the static block below; newDefaultInstance and getDefaultInstance both return
     * this same object rather than a new one.
     */
    private static final BarcodeDetails DEFAULT_INSTANCE;
    /**
     * Starts at 2 and is returned unchanged by zzg for request 1 until zzg's default branch
     * overwrites it with 0 or 1.
     */
    private byte memoizedInitialized = 2;
    private int bits;
    private String name;
    private String description;
    private zzel points;
    private zzel corners;
    private zzel edges;
    private zzel boxes;
    private zzcd options;
    private String tag;

    static {
        DEFAULT_INSTANCE = new BarcodeDetails();
        zzed.zzU(BarcodeDetails.class, DEFAULT_INSTANCE);
    }

    /**
     * Strings start empty and the four list fields start from zzed.zzO(); options is left null,
     * and getOptions covers that case.
     */
    public BarcodeDetails() {
        this.name = "";
        this.description = "";
        this.points = zzed.zzO();
        this.corners = zzed.zzO();
        this.edges = zzed.zzO();
        this.boxes = zzed.zzO();
        this.tag = "";
    }

    public static BarcodeDetails newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BarcodeDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final zzel getBoxes() {
        return boxes;
    }

    public final zzel getCorners() {
        return corners;
    }

    public final zzel getPoints() {
        return points;
    }

    public final zzel getEdges() {
        return edges;
    }

    public final zzcd getOptions() {
        zzcd current = options;
        // A null options field reads as zzcd.zzb(), so this getter does not pass null on.
        return current == null ? zzcd.zzb() : current;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    // Answers the protobuf-lite runtime's requests, selected by index;
    // unknown requests record whether the message was reported initialized.
    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // The switch is on i - 1, so case 0 answers i == 1 and case 2 answers i == 3; i == 2 has
        // no case and falls to default.
        switch (i - 1) {
            case 0:
                return memoizedInitialized;
            case 2:
                // Passes the shared default instance plus an array whose class entries are zzci,
                // BarcodeFormatInfo and zzcb.
                return zzed.zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", zzci.class, "", BarcodeFormatInfo.class, "", "", zzcb.class, ""});
            case 3:
                return new BarcodeDetails();
            case 4:
                return new MessageBuilder(8);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for i == 2 and any other unhandled i. A null obj stores 0 and anything
                // else stores 1, which the next i == 1 request returns.
                memoizedInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
