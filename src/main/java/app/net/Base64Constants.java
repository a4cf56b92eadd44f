package app.net;

import bytes.Utf8Encoder;

import okio.ByteString;

public abstract class Base64Constants {
    public static final byte[] BASE64_ALPHABET;

    static {
        ByteString byteString = ByteString.d;
        // Standard Base64 alphabet. Index 62 is '+' and index 63 is '/'.
        BASE64_ALPHABET = Utf8Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        Utf8Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
