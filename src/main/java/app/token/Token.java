/*
 * Value wrapper around one token string; equality, hash and text all depend only on that string,
 * and a null token is allowed.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class Token {
    public final String token;

    public Token(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        // Objects.equal also treats two null tokens as equal.
        return Objects.equal(this.token, ((Token) obj).token);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 plus the string's hash, or 31 for null,
        // so it agrees with equals.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        // Prints through the Play services ToStringHelper with a single "token" field.
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("token", this.token);
        return toStringHelper.toString();
    }
}
