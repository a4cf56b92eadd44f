package app.qr;

import app.qrresult.SegmentList;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.encoder.b_2;

/**
 * One run of the input text encoded in a single mode; the text is read from the encoder held by
 * node.
 */
public final class EncodingSegment {

  /**
   * List this segment belongs to; it holds the encoder with the input text
   */
  public final SegmentList node;

  /**
   * Declared segment mode
   */
  public final Mode mode;

  /**
   * Start index of the segment in the input text
   */
  public final int start;

  /**
   * Index of the charset encoder used for this segment
   */
  public final int charsetId;
  /**
   * Length of text in input for this segment
   */
  public final int length;

  public EncodingSegment(SegmentList node, Mode mode, int start, int charsetId, int length) {
    this.node = node;
    this.mode = mode;
    this.start = start;
    this.charsetId = charsetId;
    this.length = length;
  }

  /**
   * Length in bytes when the mode is {@link Mode#BYTE}, otherwise the character count.
   */
  public final int byteLength() {
    // BYTE segments count encoded bytes, which can exceed the char count; e.g. 3 chars that encode
    // to 6 bytes give 6.
    return mode == Mode.BYTE
      ? ((b_2) node.encoder).a_3.substring(start, start + length).getBytes(((b_2) node.encoder).c.encoders[charsetId].charset()).length
      : length;
  }

  /**
   * Mode followed, in parentheses, by the charset name for ECI segments or by the
   * segment text with non-printable characters shown as dots.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(mode).append('(');
    // ECI uses only charsetId here; start and length are not read.
    if(mode == Mode.ECI) {
      sb.append(((b_2) node.encoder).c.encoders[charsetId].charset().displayName());
    } else {
      String txt = ((b_2) node.encoder).a_3.substring(start, start + length);
      StringBuilder ascii = new StringBuilder();
      for (int i = 0; i < txt.length(); i++) {
        // Only printable ASCII (32 to 126) is kept, so control and non-ASCII chars appear as dots.
        if (txt.charAt(i) >= 32 && txt.charAt(i) <= 126) {
          ascii.append(txt.charAt(i));
        } else {
          ascii.append('.');
        }
      }
      sb.append(ascii.toString());
    }
    sb.append(')');
    return sb.toString();
  }
}
