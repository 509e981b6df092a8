package com.weldazo.avis.widgets.datetimepicker.time;

/**
 * Time picker callback type. FlightTimeFragment implements the listener; the time itself is picked
 * through TimePickerDialogFragment.
 */
public final class TimePickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(int hour, int minute);
    }

    private TimePickerDialog() {
    }
}
