/*
 * Wraps one CurrentVersion in a public field; the constructor stores the given reference as is.
 */
package com.weldazo.avis.model;

public class CurrentVersionStatus {


    public CurrentVersion currentVersion;


    public CurrentVersionStatus(CurrentVersion currentVersion) {
        this.currentVersion = currentVersion;
    }

}
