/*
 * Pairs a primary and a secondary handle as one Handle, with both references fixed at
 * construction.
 */
package sdk.core.impl.handle;

public final class HandlePair implements Handle {
    public final PrimaryHandle primaryHandle;
    public final SecondaryHandle secondaryHandle;

    /**
     * Stores both arguments as given, with no null check.
     */
    public HandlePair(
            PrimaryHandle primaryHandle,
            SecondaryHandle secondaryHandle) {
        this.primaryHandle = primaryHandle;
        this.secondaryHandle = secondaryHandle;
    }
}
