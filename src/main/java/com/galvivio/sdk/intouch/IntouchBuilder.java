package com.galvivio.sdk.intouch;

/**
 * shall be used for initializing member variable of inheriting class
 */
public abstract class IntouchBuilder {
    /**
     * Subclasses narrow the return type to their own service class, so callers need no cast.
     */
    public abstract Object build();
}
