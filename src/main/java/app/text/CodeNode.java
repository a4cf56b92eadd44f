package app.text;

/**
 * A node in a chain of encoded characters that keeps the encoded length so far.
 */
public final class CodeNode {

    // The character of this node, or the value 1000 when it matched the special
    // character passed to the constructor.
    public final char symbol;

    // The index of the encoding used for this node's character.
    public final int code;

    // A link to the parent node.
    public final CodeNode parent;

    // The length used up to and including this node.
    public final int totalLength;

    /**
     * A root node counts as following code 0. With parent total 10 and an encoded length of 2, the
     * total is 12 in the same code and 15 after a switch.
     */
    public CodeNode(char symbol, CharEncoders charArea, int code, CodeNode parent, int modeLower) {
        this.symbol = symbol == modeLower ? '\u03e8' : symbol;
        this.code = code;
        this.parent = parent;
        // The special character always costs 1, whatever its encoding.
        int length = this.symbol == '\u03e8' ? 1 : charArea.encode(symbol, code).length;
        // switching to another encoding than the parent's costs 3 more
        if ((parent == null ? 0 : parent.code) != code) {
            length += 3;
        }
        totalLength = parent != null ? length + parent.totalLength : length;
    }
}
