/*
 * Contract for writing a value into a writer; IOException may propagate.
 */
package encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object writer) throws IOException;
}
