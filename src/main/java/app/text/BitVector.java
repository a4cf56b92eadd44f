/*
 * Stores a growable sequence of bits packed into int words, filling each word from its lowest bit
 * up, so bit i sits in word i/32 at position i mod 32. Both append methods call ensureCapacity
 * before writing. appendBits writes a value's low bits most significant first. equals and hashCode
 * look only at the words that hold used bits.
 */
package app.text;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public static final int[] EMPTY_WORDS = new int[0];

    public int[] words;
    public int numBits;

    public BitVector() {
        words = EMPTY_WORDS;
        numBits = 0;
    }

    public BitVector(int[] words, int numBits) {
        this.words = words;
        this.numBits = numBits;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }

        int nextBitOffset = this.numBits;
        ensureCapacity(nextBitOffset + numBits);
        // Walks from bit numBits-1 down to 0, so value 5 with numBits 3 appends 1, 0, 1 in that
        // order.
        for (int numBitsLeft = numBits - 1; numBitsLeft >= 0; numBitsLeft--) {
            if ((value & (1 << numBitsLeft)) != 0) {
                words[nextBitOffset / 32] |= 1 << (nextBitOffset & 0x1F);
            }
            nextBitOffset++;
        }
        this.numBits = nextBitOffset;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(numBits + 1);
        if (bit) {
            words[numBits / 32] |= 1 << (numBits & 0x1F);
        }
        numBits++;
    }

    public final void ensureCapacity(int capacity) {
        // Growth divides the capacity by 0.75 and rounds up to whole words: a capacity of 33 gives
        // ceil(44.0) = 44 bits, then (44 + 31) / 32 = 2 words.
        if (capacity > words.length * 32) {
            // grow with some headroom so repeated appends don't reallocate every time
            int newLength = ((int) Math.ceil(capacity / 0.75f) + 31) / 32;
            int[] newArray = new int[newLength];
            System.arraycopy(words, 0, newArray, 0, words.length);
            words = newArray;
        }
    }

    @Override
    public final Object clone() {
        return new BitVector(words.clone(), numBits);
    }

    public final boolean getBit(int index) {
        return (words[index / 32] & (1 << (index & 0x1F))) != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector that)) {
            return false;
        }
        // Growth leaves the arrays longer than needed, so only the words that cover numBits are
        // compared and hashed. Equal bits with different array lengths still match.
        int usedWords = (numBits + 31) / 32;
        return numBits == that.numBits &&
                Arrays.equals(Arrays.copyOf(words, usedWords), Arrays.copyOf(that.words, usedWords));
    }

    @Override
    public int hashCode() {
        int result = numBits;
        result = 31 * result + Arrays.hashCode(Arrays.copyOf(words, (numBits + 31) / 32));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(1 + numBits + numBits / 8);
        for (int i = 0; i < numBits; i++) {
            // A space comes before each group of eight bits, including the first, so the string
            // starts with a space whenever numBits is above zero.
            if ((i & 0x7) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
