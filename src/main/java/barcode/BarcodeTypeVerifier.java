/*
 * Supplies one shared zzeh number check, which BarcodeFormatInfo passes in its schema array.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

/**
 * Accepts only the enum numbers 0, 1 and 2.
 */
public final class BarcodeTypeVerifier implements zzeh {
    /**
     * Holds no state, so every caller can reuse this one instance.
     */
    public static final BarcodeTypeVerifier INSTANCE = new BarcodeTypeVerifier();

    @Override
    public final boolean zza(int i) {
        int forNumber;
        switch (i) {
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
        // Codes 0 to 2 map to 1 to 3 and pass; any other code, such as 3 or -1, maps to 0 and
        // fails.
        return (forNumber != 0);
    }
}
