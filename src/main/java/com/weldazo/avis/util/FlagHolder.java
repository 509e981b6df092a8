/*
 * Process-wide on/off flag held in one eagerly created instance; it starts enabled until
 * setEnabled(false) is called.
 */
package com.weldazo.avis.util;

public final class FlagHolder {

    private static FlagHolder instance = new FlagHolder();
    private boolean enabled = true;

    private FlagHolder() {
    }

    public static FlagHolder getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
