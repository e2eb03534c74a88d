/*
 * An empty subtype of Handle, so anything that implements it also counts as a Handle.
 */
package sdk.core.impl.handle;

public interface PrimaryHandle extends Handle {
}
