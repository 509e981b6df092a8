/*
 * Wraps one RegisterStatusResAll in a public mutable field that the constructor assigns.
 */
package com.weldazo.avis.events;

import com.weldazo.avis.model.registration.RegisterStatusResAll;

public final class RegisterStatusEvent {
    public RegisterStatusResAll registerStatus;

    public RegisterStatusEvent(RegisterStatusResAll status) {
        registerStatus = status;
    }
}
