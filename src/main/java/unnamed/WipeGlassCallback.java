/*
 * The callback passed to WipeGlassProvider.start; it declares no methods of its own.
 */
package unnamed;

public interface WipeGlassCallback {
}
