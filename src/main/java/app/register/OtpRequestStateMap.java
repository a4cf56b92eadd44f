/*
 * Builds, once at class load, an int array sized to the number of OTPRequestState constants, with
 * 1 in slot 3 and 0 in every other slot.
 */
package app.register;

import com.garnevio.cashtree.common.enummodel.OTPRequestState;

/* Ordinal lookup table for switches over OTPRequestState. */
public abstract class OtpRequestStateMap {
    public static final int[] $SwitchMap$com$garnevio$cashtree$common$enummodel$OTPRequestState;

    static {
        int[] mapping = new int[OTPRequestState.values().length];
        // Reading DEFAULT first means a missing constant raises NoSuchFieldError, which is caught
        // so slot 3 stays 0.
        try {
            OTPRequestState state = OTPRequestState.DEFAULT;
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garnevio$cashtree$common$enummodel$OTPRequestState = mapping;
    }
}
