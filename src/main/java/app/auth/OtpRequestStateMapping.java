/*
 * Built once when the class loads: an int table with one slot per OTPRequestState constant, slot 3
 * set to 1 and every other slot left at 0.
 */
package app.auth;

import com.garnevio.cashtree.common.enummodel.OTPRequestState;

public abstract class OtpRequestStateMapping {
    // Maps OTPRequestState ordinals to switch case numbers.
    public static final int[] OTP_REQUEST_STATE_SWITCH_MAP;

    static {
        int[] is = new int[OTPRequestState.values().length];
        try {
            OTPRequestState state = OTPRequestState.DEFAULT;
            is[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        OTP_REQUEST_STATE_SWITCH_MAP = is;
    }
}
