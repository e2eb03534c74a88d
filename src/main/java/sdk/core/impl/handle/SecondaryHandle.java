/*
 * A Handle subtype that adds no methods and differs from PrimaryHandle by type alone.
 */
package sdk.core.impl.handle;

public interface SecondaryHandle extends Handle {
}
