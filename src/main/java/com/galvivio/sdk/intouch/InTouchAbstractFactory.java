package com.galvivio.sdk.intouch;

import android.content.Context;

import com.galvivio.sdk.intouch.callbacks.IInTouchManager;

/**
 * This is an Abstract Factory class wherein the child classes implement its
 * methods, such as {@link InTouchManagerFactory}.
 */

abstract class InTouchAbstractFactory {

    /**
     * Implementations return the controller for the given context; InTouchManagerFactory always
     * hands back the same one.
     */
    abstract IInTouchManager getInTouchController(Context context);
}
