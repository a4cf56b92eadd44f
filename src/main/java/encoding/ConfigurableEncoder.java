/*
 * Subtype of Encoder that adds no methods of its own.
 */
package encoding;

public interface ConfigurableEncoder extends Encoder {
}
