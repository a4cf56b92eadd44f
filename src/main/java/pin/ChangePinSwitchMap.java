/*
 * Builds a lookup table from ViewTypePinChange ordinals to the case numbers 1 and 2, so a switch
 * on that enum can use fixed integer cases.
 */
package pin;

import com.garnevio.cashtree.data.model.ViewTypePinChange;

public abstract class ChangePinSwitchMap {
    public static final int[] $SwitchMap$com$garnevio$cashtree$data$model$ViewTypePinChange;

    static {
        // Sized to the enum's constant count, and slots not assigned below keep 0. Each
        // NoSuchFieldError catch lets the table still be built if that constant is missing at run
        // time.
        int[] iArr = new int[ViewTypePinChange.values().length];
        try {
            iArr[ViewTypePinChange.CHANGE_PIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ViewTypePinChange.RE_TYPE_PIN_CHANGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$garnevio$cashtree$data$model$ViewTypePinChange = iArr;
    }
}
