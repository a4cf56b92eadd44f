/*
 * Builds a lookup array sized to the number of TypeValidatePin values. The static block fills
 * slots 0 to 3 with labels 1 to 4, and any other slot keeps 0, which matches no case label.
 */
package pin2;

import com.garnevio.cashtree.common.enummodel.TypeValidatePin;

/** Switch table mapping {@link TypeValidatePin} constants to case labels. */
public abstract class PinValidationSwitchMap {
    public static final int[] $SwitchMap$com$garnevio$cashtree$common$enummodel$TypeValidatePin;

    static {
        int[] is = new int[TypeValidatePin.values().length];
        try {
            // Each step first reads TypeValidatePin.SEND_TO_BANK; if that constant is missing at
            // runtime, the NoSuchFieldError is swallowed and the slot stays 0 instead of failing
            // class initialization.
            TypeValidatePin pin = TypeValidatePin.SEND_TO_BANK;
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TypeValidatePin pin = TypeValidatePin.SEND_TO_BANK;
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TypeValidatePin pin = TypeValidatePin.SEND_TO_BANK;
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            TypeValidatePin pin = TypeValidatePin.SEND_TO_BANK;
            is[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$garnevio$cashtree$common$enummodel$TypeValidatePin = is;
    }
}
