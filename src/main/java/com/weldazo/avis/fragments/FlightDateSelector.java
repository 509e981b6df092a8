/*
 * Keeps the toll-details dialog fragment, passed in at construction, as a
 * DateTimePickerFragment.DateTimeSelectedListener.
 */
package com.weldazo.avis.fragments;

final class FlightDateSelector implements DateTimePickerFragment.DateTimeSelectedListener{
    final TollDetailsDialogFragment dialogFragment;
    FlightDateSelector(TollDetailsDialogFragment dialogFragment){
        this.dialogFragment = dialogFragment;
    }
}
