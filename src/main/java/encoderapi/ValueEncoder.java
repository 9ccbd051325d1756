/*
 * Adds no members; this is the encoder type the encoding context looks up by class.
 */
package encoderapi;

public interface ValueEncoder extends BaseEncoder {
}
