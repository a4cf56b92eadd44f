/*
 * Defines a protobuf-lite message with one string and one list field, and its schema array names
 * BarcodeOptionEntry. It has no field getters of its own. It is reached through the shared default
 * instance, registered with zzed.zzU in the static block, and through zzg's numbered requests.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BarcodeOptions extends zzed implements zzfp {

    private static final BarcodeOptions DEFAULT_INSTANCE;
    private int bits;
    private String text;
    private zzel items;

    static {
        DEFAULT_INSTANCE = new BarcodeOptions();
        zzed.zzU(BarcodeOptions.class, DEFAULT_INSTANCE);
    }

    /**
     * text starts empty and items starts from zzed.zzO(), so neither field is null in a new
     * message.
     */
    public BarcodeOptions() {
        this.text = "";
        this.items = zzed.zzO();
    }

    public static BarcodeOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the protobuf-lite runtime's requests, selected by index.
    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzed.zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", "", BarcodeOptionEntry.class});
            case 3:
                return new BarcodeOptions();
            case 4:
                // Requests are offset by one, so this branch answers i == 5 with a new
                // MessageBuilder(5).
                return new MessageBuilder(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
