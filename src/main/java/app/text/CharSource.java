/*
 * Gives indexed read access to characters, code points, digit checks and subsequences of some
 * text.
 */
package app.text;

public interface CharSource {

    public char charAt(int index);

    public int codePointAt(int index);

    public CharSequence subSequence(int start, int end);

    public boolean isDigitAt(int index);

    public int length();
}
