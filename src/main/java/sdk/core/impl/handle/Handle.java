/*
 * The root marker interface, with no methods, extended by the primary and secondary handle types.
 */
package sdk.core.impl.handle;

public interface Handle {
}
