/*
 * Builds the 64-character Base64 alphabet and a 128-entry reverse table for ASCII input, once,
 * when the class loads.
 */
package app.util.codec;

/**
 * Base64 alphabet and its reverse lookup table.
 */
public abstract class Base64Tables {
    public static final char[] ENCODE_TABLE;
    public static final byte[] DECODE_TABLE;

    static {
        char fill = 0;
        ENCODE_TABLE = new char[64];
        // Fills A to Z into slots 0 to 25, lowercase into 26 to 51 and digits into 52 to 61. index
        // carries on across the three loops rather than resetting.
        int letter = 65;
        char index = 0;
        while (true) {
            if (letter > 90) {
                break;
            }
            char[] table = ENCODE_TABLE;
            table[index] = (char) letter;
            letter = (char) (letter + 1);
            index = (char) (index + 1);
        }
        for (int lower = 97; lower <= 122; lower = (char) (lower + 1)) {
            ENCODE_TABLE[index] = (char) lower;
            index = (char) (index + 1);
        }
        for (int digit = 48; digit <= 57; digit = (char) (digit + 1)) {
            ENCODE_TABLE[index] = (char) digit;
            index = (char) (index + 1);
        }
        // After the digits index is 62, so '+' lands at 62 and '/' at 63.
        char next = (char) (index + 1);
        ENCODE_TABLE[index] = '+';
        ENCODE_TABLE[next] = '/';
        // Every ASCII code first gets -1, meaning it is not in the alphabet. The last loop then
        // overwrites the 64 alphabet codes with their positions, so for example 'a' maps to 26 and
        // '/' to 63.
        DECODE_TABLE = new byte[128];
        while (true) {
            byte[] decode = DECODE_TABLE;
            if (fill >= decode.length) {
                break;
            }
            decode[fill] = -1;
            fill = (char) (fill + 1);
        }
        for (int value = 0; value < 64; value++) {
            DECODE_TABLE[ENCODE_TABLE[value]] = (byte) value;
        }
    }
}
