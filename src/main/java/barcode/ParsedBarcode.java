/*
 * Defines a protobuf-lite message carrying five strings and two optional MelveRiaItem parts. The
 * strings start empty and the parts start null, but the part getters return MelveRiaItem's default
 * instance in place of null. One shared default instance is registered with zzed.zzU when the
 * class loads, and zzg serves the runtime's numbered requests, such as building a new instance or
 * a MessageBuilder(7).
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ParsedBarcode extends zzed implements zzfp {

    /**
     * Both newDefaultInstance and getDefaultInstance return this same object.
     */
    private static final ParsedBarcode DEFAULT_INSTANCE;
    private int bits;
    private String code;
    private String format;
    private String rawText;
    private String displayText;
    private MelveRiaItem rightPart;
    private String contents;
    private MelveRiaItem leftPart;

    static {
        DEFAULT_INSTANCE = new ParsedBarcode();
        zzed.zzU(ParsedBarcode.class, DEFAULT_INSTANCE);
    }

    /**
     * rightPart and leftPart are not set here and stay null until assigned; getRightPart and
     * getLeftPart cover that case.
     */
    public ParsedBarcode() {
        this.contents = "";
        this.code = "";
        this.format = "";
        this.rawText = "";
        this.displayText = "";
    }

    public static ParsedBarcode newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ParsedBarcode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final MelveRiaItem getRightPart() {
        MelveRiaItem item = rightPart;
        return item == null ? MelveRiaItem.getDefaultInstance() : item;
    }

    public final MelveRiaItem getLeftPart() {
        MelveRiaItem item = leftPart;
        return item == null ? MelveRiaItem.getDefaultInstance() : item;
    }

    public final String getCode() {
        return code;
    }

    public final String getFormat() {
        return format;
    }

    public final String getRawText() {
        return rawText;
    }

    public final String getDisplayText() {
        return displayText;
    }

    public final String getContents() {
        return contents;
    }

    // Answers the protobuf-lite runtime's requests, selected by index.
    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Case k answers request k + 1; unlisted requests, including 2, return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzed.zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new ParsedBarcode();
            case 4:
                return new MessageBuilder(7);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
