/*
 * Builds, once at class load, an int array sized to the number of ViewTypePin constants, with 1 in
 * slot 0 and 0 in every other slot.
 */
package app.register;

import com.garnevio.cashtree.common.enummodel.ViewTypePin;

/* Ordinal lookup table for switches over ViewTypePin. */
public abstract class PinViewTypeMap {
    public static final int[] $SwitchMap$com$garnevio$cashtree$common$enummodel$ViewTypePin;

    static {
        int[] mapping = new int[ViewTypePin.values().length];
        // Reading CREATE_PIN first means a missing constant raises NoSuchFieldError, which is
        // caught so slot 0 stays 0.
        try {
            ViewTypePin pin = ViewTypePin.CREATE_PIN;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garnevio$cashtree$common$enummodel$ViewTypePin = mapping;
    }
}
