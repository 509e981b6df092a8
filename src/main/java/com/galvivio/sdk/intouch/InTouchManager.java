package com.galvivio.sdk.intouch;

/**
 * Class used to provide {@link InTouchManagerFactory} for all the In Touch services controllers.
 */

class InTouchManager {

    /**
     * Every call returns the same factory instance, created on first use.
     */
    static InTouchManagerFactory getFactory() {
        return InTouchManagerFactory.getInstance();
    }
}
