/*
 * Builds the table that PinClickListener reads to turn a ViewTypePin into case 1 or case 2.
 */
package pin;

import com.garnevio.cashtree.common.enummodel.ViewTypePin;

public abstract class CreatePinSwitchMap {
    public static final int[] $SwitchMap$com$garnevio$cashtree$common$enummodel$ViewTypePin;

    static {
        int[] iArr = new int[ViewTypePin.values().length];
        try {
            iArr[ViewTypePin.CREATE_PIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Index 1 is written directly, so whichever constant has ordinal 1 maps to case 2.
            // This needs ViewTypePin to have at least two constants, and the catch handles only
            // NoSuchFieldError.
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$garnevio$cashtree$common$enummodel$ViewTypePin = iArr;
    }
}
