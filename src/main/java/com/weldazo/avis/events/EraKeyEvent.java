/*
 * Carries an ERA number and sub number; AddExpensesFragment compares both against the current ERA
 * token.
 */
package com.weldazo.avis.events;

public final class EraKeyEvent {
    /**
     * EraNumber
     */
    public long eraNumber;
    /**
     * EraSubNumber
     */
    public long subNumber;

    public EraKeyEvent(long eraNumber, long subNumber) {
        this.eraNumber = eraNumber;
        this.subNumber = subNumber;
    }
}
