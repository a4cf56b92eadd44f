/*
 * Defines a small protobuf-lite message with three strings and an integer kind code, read through
 * plain getters and through getKind, which turns the stored code into 1, 2 or 3. One default
 * instance is created statically and registered with zzed.zzU, and zzg serves the runtime's
 * numbered requests. Its schema array includes BarcodeTypeVerifier.INSTANCE, whose accepted
 * numbers 0 to 2 are the same codes getKind maps.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BarcodeFormatInfo extends zzed implements zzfp {

    /**
     * Shared by newDefaultInstance and getDefaultInstance, which both return this object.
     */
    private static final BarcodeFormatInfo DEFAULT_INSTANCE;
    private String name;
    private String label;
    private int bits;
    private String value;
    private int kindCode;

    static {
        DEFAULT_INSTANCE = new BarcodeFormatInfo();
        zzed.zzU(BarcodeFormatInfo.class, DEFAULT_INSTANCE);
    }

    public BarcodeFormatInfo() {
        this.name = "";
        this.label = "";
        this.value = "";
    }

    public static BarcodeFormatInfo newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BarcodeFormatInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Maps the stored number to its kind; unknown numbers fall back to 1.
    public final int getKind() {
        int forNumber;
        // Adds one to a known code, so 0 gives 1, 1 gives 2 and 2 gives 3. Any other code, for
        // example 7 or -1, gives 0 at this step.
        switch (kindCode) {
            case 0:
                forNumber = 1;
                break;
            case 1:
                forNumber = 2;
                break;
            case 2:
                forNumber = 3;
                break;
            default:
                forNumber = 0;
        }
        return forNumber == 0 ? 1 : forNumber;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }

    // Answers the protobuf-lite runtime's requests, selected by index.
    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                // Always reports the message as initialized; unlike BarcodeDetails, no result is
                // stored.
                return (byte) 1;
            case 2:
                return zzed.zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", BarcodeTypeVerifier.INSTANCE, "", "", ""});
            case 3:
                return new BarcodeFormatInfo();
            case 4:
                return new MessageBuilder(10);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
