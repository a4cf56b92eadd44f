/*
 * Helpers that read from a buffered source whose bytes sit in a circular chain of segments.
 * rangeEquals and select walk that chain by hand. They keep a position, a limit and a data array,
 * and swap all three together whenever the position reaches the current segment's limit. select
 * also stops when the walk wraps back to the head. readUtf8Line takes the offset of a newline
 * already found and consumes the line with its terminator, and select matches the buffered bytes
 * against the flattened trie held by Options.
 */
package buffer;

import net.BufferedSource;
import net.Options;
import net.Segment;

import kotlin.jvm.internal.Intrinsics;

import text.Charsets;

public abstract class BufferUtil {
    /**
     * Lowercase hexadecimal digits encoded once as UTF-8 bytes, so index n holds the byte for
     * digit n.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    // Compares bytes from index 1 onward, following the segment chain as needed.
    public static final boolean rangeEquals(Segment segment, int pos, byte[] bytes, int byteCount) {
        // pos must already point at the byte that pairs with bytes[1]; each segment.next is
        // checked non-null, so byteCount must not run past the chained data.
        int limit = segment.limit;
        byte[] data = segment.data;
        for (int index = 1; index < byteCount; index++) {
            if (pos == limit) {
                segment = segment.next;
                Intrinsics.checkNotNull(segment);
                pos = segment.pos;
                limit = segment.limit;
                data = segment.data;
            }
            if (data[pos] != bytes[index]) {
                return false;
            }
            pos++;
        }
        return true;
    }

    /**
     * newline is the offset of the line feed. For "ab\r\n" it is 3 and byte 2 is 13, so
     * readUtf8(2) gives "ab" and skip(2) drops both terminator bytes. For "ab\n" it is 2, giving
     * "ab" with one byte skipped.
     */
    public static final String readUtf8Line(BufferedSource bufferedSource, long newline) {
        Intrinsics.checkNotNullParameter(bufferedSource, "<this>");
        String line;
        // At offset 0 there is no byte before the newline to check, so the line is empty and only
        // the newline is skipped.
        if (newline > 0L) {
            long beforeNewline = newline - 1L;
            // A carriage return before the newline is dropped as well.
            if (bufferedSource.getByte(beforeNewline) == (byte) 13) {
                line = bufferedSource.readUtf8(beforeNewline);
                bufferedSource.skip(2L);
                return line;
            }
        }
        line = bufferedSource.readUtf8(newline);
        bufferedSource.skip(1L);
        return line;
    }

    /**
     * Returns the option index reached by the trie walk. It returns -1 when nothing matches, and
     * -2 only when selectTruncated is true and the bytes run out before the walk does.
     */
    public static final int select(BufferedSource bufferedSource, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(bufferedSource, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment head = bufferedSource.head;
        int truncatedResult = -2;
        // An empty source has no segments, so nothing can match.
        if (head == null) {
            return !selectTruncated ? -1 : truncatedResult;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        // Last option index seen along the path, so a mismatch deeper in the trie still returns
        // the longest option already passed.
        int prefixIndex = -1;
        int triePos = 0;
        navigate:
        while (true) {
            // Each trie node starts with two ints: the scan or select word at triePos, then an
            // option index or -1 at triePos + 1. Its payload begins at cursor.
            int prefixPos = triePos + 1;
            int[] trie = options.trie;
            int scanOrSelect = trie[triePos];
            int cursor = prefixPos + 1;
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null once the previous step consumed the last buffered byte, so the walk
            // ends here, after this node's prefix has been recorded.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan: every byte of the run has to match.
                int scanEnd = scanOrSelect * -1 + cursor;
                while (true) {
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 0xff;
                    int following = cursor + 1;
                    if (currentByte != trie[cursor]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = following == scanEnd;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Returning to head means every buffered byte is used. Ending exactly at
                        // the end of the run still allows the next step; otherwise the input is
                        // truncated.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[following];
                        break;
                    }
                    pos = nextPos;
                    cursor = following;
                }
            } else {
                // Select: take the branch that matches the current byte.
                nextPos = pos + 1;
                int currentByte = data[pos] & 0xff;
                // For a select word of 3 at cursor c, the candidate bytes are trie[c..c+2] and
                // their steps trie[c+3..c+5], so a match at c+1 reads trie[c+4].
                int selectEnd = cursor + scanOrSelect;
                while (true) {
                    if (cursor == selectEnd) {
                        return prefixIndex;
                    }
                    if (currentByte == trie[cursor]) {
                        nextStep = trie[cursor + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    cursor++;
                }
            }
            // A non-negative step is the result; a negative one points back into the trie.
            if (nextStep >= 0) {
                return nextStep;
            }
            // The walk resumes at the node named by the negated step, with the byte after the one
            // just consumed.
            triePos = -nextStep;
            pos = nextPos;
        }
        // Leaving the loop means the input ran out partway through an option.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
