/*
 * Adapts a String to CharSource for the barcode encoders by delegating charAt, length, subSequence
 * and toString to it. isDigitAt always answers false, so encodeText and encodeBinaryRun never call
 * appendEci for text wrapped here.
 */
package app.barcode;

import app.text.CharSource;

public final class CharSequenceWrapper implements CharSource {
  public final String text;

  public CharSequenceWrapper(String text) {
    this.text = text;
  }

  @Override
  public final boolean isDigitAt(final int pos) {
    // We don't currently support ECI codes
    return false;
  }

  @Override
  public final char charAt(int index) {
    return this.text.charAt(index);
  }

  @Override
  public final int length() {
    return this.text.length();
  }

  @Override
  public final int codePointAt(final int start) {
    // We don't currently support ECI codes
    return -1;
  }

  @Override
  public final CharSequence subSequence(int start, int end) {
    return this.text.subSequence(start, end);
  }

  @Override
  public final String toString() {
    return this.text;
  }
}
