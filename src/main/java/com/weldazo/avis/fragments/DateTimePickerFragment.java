/*
 * A dialog that picks a past date and time. setInitialTime, if called before the view is created,
 * seeds both pickers. Done builds a Calendar from the pickers, clamps it to now, and writes it as
 * dd/MM/yyyy HH:mm into the listener's dialog date view, then refreshes that dialog's buttons and
 * dismisses. The listener must be a FlightDateSelector, because the done handler casts it to that
 * type.
 */
package com.weldazo.avis.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.widgets.dialogs.AvisTimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickerFragment extends DialogFragment {

    private AvisTimePicker timePicker;
    private DatePicker datePicker;
    private DateTimeSelectedListener dateSelectedListener;

    public void setListener(DateTimeSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    /**
     * Declares no methods; the done handler casts whatever is set here to FlightDateSelector.
     */
    public interface DateTimeSelectedListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_date_time_picker, container, false);
    }

    /**
     * Null until setInitialTime is called; onViewCreated seeds the pickers only when it is set.
     */
    private Calendar calendar;

    public void setInitialTime(long timeInMillis) {
        Date date = new Date();
        date.setTime(timeInMillis);
        calendar = Calendar.getInstance();
        calendar.setTime(date);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        timePicker = view.findViewById(R.id.fragment_date_time_timePicker);
        datePicker = view.findViewById(R.id.fragment_date_time_datePicker);
        view.findViewById(R.id.fragment_date_time_doneBtn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dateSelectedListener != null) {
                            FlightDateSelector listener = (FlightDateSelector) dateSelectedListener;
                            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            Calendar selected = Calendar.getInstance(Locale.getDefault());
                            // Both pickers use a zero-based month, as Calendar.set does, so the
                            // month passes through unchanged. Seconds and milliseconds keep their
                            // current values from getInstance.
                            selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                            // a time in the future is clamped to now
                            if (selected.getTimeInMillis() > System.currentTimeMillis()) {
                                selected.setTimeInMillis(System.currentTimeMillis());
                            }
                            String formatted = format.format(selected.getTime());
                            listener.dialogFragment.dateView.setText(formatted);
                            listener.dialogFragment.updateButtonStates();
                        }
                        // Allows dismissal even after the host state has been saved, where dismiss
                        // would throw.
                        dismissAllowingStateLoss();
                    }
                });
        timePicker.setUp();
        // The max date stops the date picker from going past today, but a later hour today is
        // still possible, which the clamp in the done handler catches.
        datePicker.setMaxDate(System.currentTimeMillis());
        if (calendar != null) {
            // Calendar.DATE is the day of the month; the null listener means date changes are read
            // only when done is tapped.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE), null);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
    }
}
