/*
 * Each node is one step in a chain of QR segments and records the total bit cost of the chain up
 * to and including itself. The cost adds this node's headers and data bits to the previous node's
 * cost.
 */
package app.qr;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.encoder.b_2;

public final class EncodingNode {
  public final Mode mode;
  public final int start;
  public final int charsetId;
  public final int length;
  public final EncodingNode previous;
  public final int bitCost;

  public EncodingNode(
    b_2 encoder,
    Mode newMode,
    int start,
    int charsetId,
    int length,
    EncodingNode previous,
    Version version) {
    this.mode = newMode;
    this.start = start;
    // Only BYTE nodes, or the first node, set the charset; other modes inherit it, so only a BYTE
    // node can change the charset.
    this.charsetId = newMode == Mode.BYTE || previous == null ? charsetId : previous.charsetId;
    this.length = length;
    this.previous = previous;

    final int previousCost = (previous != null) ? previous.bitCost : 0;
    // An ECI header is needed when a first BYTE node uses a charset other than index 0, or when
    // the charset changes from the previous node.
    final boolean needEci = (newMode == Mode.BYTE && previous == null && this.charsetId != 0)
      || (previous != null && this.charsetId != previous.charsetId);
    // Example: a first ALPHANUMERIC node of length 2, where getCharacterCountBits returns 9, costs
    // 4 + 9 + 0 + 11 = 24 bits. A following node of the same mode and charset adds no header.
    int cost =
      previousCost
        + ((previous == null || newMode != previous.mode || needEci)
        ? 4 + newMode.getCharacterCountBits(version) /* segment header */
        : 0)
        + (needEci ? 12 : 0); /* ECI header */

    switch (newMode) {
      case BYTE:
        cost +=
          encoder
            .a_3
            .substring(start, start + length)
            .getBytes(encoder.c.encoders[charsetId].charset())
            .length
            * 8;
        break;
      case KANJI:
        // A fixed 13 bits, whatever the length.
        cost += 13; /* 13 bits per char */
        break;
      case ALPHANUMERIC:
        cost += length == 1 ? 6 : 11; /* 11 bits per pair, 6 bits if lone char */
        break;
      case NUMERIC:
        cost += length == 1 ? 4 : length == 2 ? 7 : 10; /* 10 bits per triple, 7 bits per pair, 4 bits if lone char */
        break;
    }

    this.bitCost = cost;
  }
}
