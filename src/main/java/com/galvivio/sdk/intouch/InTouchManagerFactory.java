package com.galvivio.sdk.intouch;

import android.content.Context;

import com.galvivio.sdk.intouch.callbacks.IInTouchManager;

/**
 * Manager controller for InTouch Module controllers, controller will be cached and shall return same instance for same module controller.
 */
class InTouchManagerFactory extends InTouchAbstractFactory {

    private static InTouchManagerFactory inTouchManager;

    /**
     * Created on the first call and reused afterwards.
     */
    public static InTouchManagerFactory getInstance() {
        if (inTouchManager == null) {
            inTouchManager = new InTouchManagerFactory();
        }
        return inTouchManager;
    }

    /**
     * Returns the InTouch controller.
     */
    @Override
    IInTouchManager getInTouchController(Context context) {
        // Delegates to the controller singleton, so the context only counts on the first call.
        return InTouchController.getInTouchController(context);
    }

}
