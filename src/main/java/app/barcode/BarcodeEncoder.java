/*
 * Turns text, digit strings and raw bytes into codewords appended to a StringBuilder, one char
 * each. encodeText maps characters through four sub-modes, using the reverse tables built once in
 * the static block. encodeNumeric converts digit chunks to base 900. encodeBinaryRun writes
 * positions flagged by isDigitAt through appendEci and passes the runs between them to
 * encodeBytes.
 */
package app.barcode;

import app.text.CharSource;

import com.google.zxing.WriterException;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class BarcodeEncoder {
  public static final byte[] tableA = new byte[] {};

  public static final byte[] tableB = new byte[] {};

  /**
   * Indexed by character value: each slot holds that character's index in tableA or tableB, or -1
   * when the character is not there.
   */
  public static final byte[] reverseTableA = new byte[128];
  public static final byte[] reverseTableB = new byte[128];

  public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

  static {
    Arrays.fill(reverseTableA, (byte) -1);

    for (int i = 0; i < tableA.length; ++i) {
      byte b = tableA[i];
      if (b > 0) {
        reverseTableA[b] = (byte) i;
      }
    }

    Arrays.fill(reverseTableB, (byte) -1);

    for (int i = 0; i < tableB.length; ++i) {
      byte b = tableB[i];
      if (b > 0) {
        reverseTableB[b] = (byte) i;
      }
    }
  }

  public static void encodeBytes(byte[] bytes, int length, int startMode, StringBuilder sb) {
    if (length == 1 && startMode == 0) {
      sb.append('\u0391');
    } else if (length % 6 == 0) {
      sb.append('\u039c');
    } else {
      sb.append('\u0385');
    }

    int j = 0;
    if (length >= 6) {
      char[] chars = new char[5];

      // Each group of six bytes is packed into five base-900 codewords
      while (length - j >= 6) {
        // Six bytes give a value below 2^48 (about 2.8e14), and 900^5 is about 5.9e14, so five
        // base-900 digits always hold it and the long never overflows.
        long t = 0;

        int i;
        for (i = 0; i < 6; ++i) {
          t = (t << 8) + (bytes[j + i] & 255);
        }

        for (i = 0; i < 5; ++i) {
          chars[i] = (char) (t % 900);
          t /= 900;
        }

        for (i = 4; i >= 0; --i) {
          sb.append(chars[i]);
        }

        j += 6;
      }
    }

    // Bytes left after the last full group are written one codeword each, unchanged: 13 bytes give
    // 10 packed codewords and 1 raw one.
    for (int i = j; i < length; ++i) {
      sb.append((char) (bytes[i] & 255));
    }
  }

  public static void encodeBinaryRun(int offset, int type, int curMode, CharSource content, StringBuilder output) throws WriterException {
    int endBinaryIndex = Math.min(offset + type, content.length());
    int dataIndex = offset;

    while (true) {
      if (dataIndex < endBinaryIndex && content.isDigitAt(dataIndex)) {
        appendEci(content.codePointAt(dataIndex), output);
        ++dataIndex;
        continue;
      }

      int nextEciIndex = dataIndex;

      while (nextEciIndex < endBinaryIndex) {
        if (!content.isDigitAt(nextEciIndex)) {
          ++nextEciIndex;
        } else {
          break;
        }
      }

      // With no unflagged character left before the clamped end, the run is finished and the
      // method returns.
      int byteLength = nextEciIndex - dataIndex;
      if (byteLength <= 0) {
        return;
      }

      byte[] byteArray = new byte[byteLength];

      for (int i = dataIndex; i < nextEciIndex; ++i) {
        // Only the low eight bits of each char are kept, so a char above 255 becomes a different
        // byte value.
        byteArray[i - dataIndex] = (byte) (content.charAt(i) & 255);
      }

      encodeBytes(byteArray, byteLength, offset == dataIndex ? curMode : 1, output);
      dataIndex = nextEciIndex;
    }
  }

  public static void encodeNumeric(CharSource input, int start, int numericCount, StringBuilder output) {
    int idx = 0;
    StringBuilder tmp = new StringBuilder(numericCount / 3 + 1);
    BigInteger num900 = BigInteger.valueOf(900L);
    BigInteger zero = BigInteger.valueOf(0L);

    while (idx < numericCount) {
      tmp.setLength(0);
      // Digits go in chunks of at most 44: 100 digits become chunks of 44, 44 and 12.
      int curCwNumericCount = Math.min(44, numericCount - idx);
      // The leading 1 keeps leading zeros: 007 becomes 1007 = 1*900 + 107, written as codewords 1
      // and 107.
      String bigIntegerString = "1" + input.subSequence(start + idx, start + idx + curCwNumericCount).toString();
      BigInteger bigInteger = new BigInteger(bigIntegerString);

      do {
        tmp.append((char)(bigInteger.mod(num900).intValue()));
        bigInteger = bigInteger.divide(num900);
      } while (!bigInteger.equals(zero));

      for (int j = tmp.length() - 1; j >= 0; --j) {
        output.append(tmp.charAt(j));
      }

      idx += curCwNumericCount;
    }

  }

  /**
   * Encodes length characters starting at offset and returns the sub-mode in effect at the end, so
   * a caller can continue from it.
   */
  public static int encodeText(int offset, int length, int startMode, CharSource msg, StringBuilder sb) throws WriterException {
    StringBuilder tmp = new StringBuilder(length);
    int subMode = startMode;
    int idx = 0;

    while (true) {
      int ch = offset + idx;
      if (msg.isDigitAt(ch)) {
        appendEci(msg.codePointAt(ch), sb);
        ++idx;
        continue;
      }

      int c = msg.charAt(ch);
      // Sub-modes: 0 upper case, 1 lower case, 2 mixed table, 3 punctuation table
      switch (subMode) {
        case 0:
          if (isUpperOrSpace((char) c)) {
            if (c == 32) {
              tmp.append('\u001a');
            } else {
              tmp.append((char) (c - 65));
            }
          } else if (isLowerOrSpace((char) c)) {
            // A sub-mode switch appends its switch value and continues without advancing idx, so
            // the same character is examined again in the new sub-mode.
            subMode = 1;
            tmp.append('\u001b');
            continue;
          } else if (reverseTableA[c] != -1) {
            subMode = 2;
            tmp.append('\u001c');
            continue;
          } else {
            tmp.append('\u001d');
            tmp.append((char) reverseTableB[c]);
          }
          break;
        case 1:
          if (isLowerOrSpace((char) c)) {
            if (c == 32) {
              tmp.append('\u001a');
            } else {
              tmp.append((char) (c - 97));
            }
          } else if (isUpperOrSpace((char) c)) {
            tmp.append('\u001b');
            tmp.append((char) (c - 65));
          } else if (reverseTableA[c] != -1) {
            subMode = 2;
            tmp.append('\u001c');
            continue;
          } else {
            tmp.append('\u001d');
            tmp.append((char) reverseTableB[c]);
          }
          break;
        case 2:
          if (reverseTableA[c] != -1) {
            tmp.append((char) (BarcodeEncoder.reverseTableA[c]));
          } else if (isUpperOrSpace((char) c)) {
            subMode = 0;
            tmp.append('\u001c');
            continue;
          } else if (isLowerOrSpace((char) c)) {
            subMode = 1;
            tmp.append('\u001b');
            continue;
          } else if (ch + 1 < length && !msg.isDigitAt(ch + 1) && reverseTableB[msg.charAt(ch + 1)] != -1) {
            subMode = 3;
            tmp.append('\u0019');
            continue;
          } else {
            tmp.append('\u001d');
            tmp.append((char) reverseTableB[c]);
          }
          break;
        default:
          if (reverseTableB[c] != -1) {
            tmp.append((char) (BarcodeEncoder.reverseTableB[c]));
          } else {
            subMode = 0;
            tmp.append('\u001d');
            continue;
          }
          break;
      }

      if (++idx >= length) {
        int tmpCount = tmp.length();
        int accumulator = 0;

        // Pairs of sub-mode values are combined into one codeword
        for (int i = 0; i < tmpCount; ++i) {
          boolean isOdd = i % 2 != 0;
          if (isOdd) {
            // Each pair combines as 30 * first + second: values 7 and 4 give 214.
            accumulator = 30 * accumulator + tmp.charAt(i);
            sb.append((char) accumulator);
          } else {
            accumulator = tmp.charAt(i);
          }
        }

        // An odd count pads the last value with 29: a lone 7 gives 239.
        if (tmpCount % 2 != 0) {
          accumulator = 30 * accumulator + 29;
          sb.append((char) accumulator);
        }

        return subMode;
      }
    }
  }

  public static void appendEci(int eci, StringBuilder result) throws WriterException {
    // Values from 0 to 899 write a marker and one codeword. Other values below 810900 write a
    // marker and two codewords. Values below 811800 write a marker and one codeword. Anything
    // larger throws.
    if (eci >= 0 && eci < 900) {
      result.append('\u039f');
      result.append((char) eci);
    } else if (eci < 810900) {
      result.append('\u039e');
      result.append((char) (eci / '\u0384' - 1));
      result.append((char) (eci % '\u0384'));
    } else if (eci < 811800) {
      result.append('\u039d');
      result.append((char) (810900 - eci));
    } else {
      throw new WriterException("ECI number not in valid range from 0..811799, but was " + eci);
    }
  }

  public static boolean isLowerOrSpace(char ch) {
    return ch == 32 || ch >= 'a' && ch <= 'z';
  }

  public static boolean isUpperOrSpace(char ch) {
    return ch == 32 || ch >= 'A' && ch <= 'Z';
  }
}
