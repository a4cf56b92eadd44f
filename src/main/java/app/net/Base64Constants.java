/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once when the class loads; each byte's
 * index is its 6-bit value.
 */
package app.net;

import static okio.ByteString.encodeUtf8;

import okio.ByteString;

public abstract class Base64Constants {
    public static final byte[] BASE64_ALPHABET;

    static {
        ByteString byteString = ByteString.EMPTY;
        BASE64_ALPHABET = encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
