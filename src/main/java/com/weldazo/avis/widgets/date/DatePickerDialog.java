package com.weldazo.avis.widgets.date;

import android.app.Dialog;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

/**
 * Date picker dialog on the platform DatePickerDialog. The picked date goes to the listener as
 * year, zero-based month and day.
 */
public class DatePickerDialog extends DialogFragment {

    public interface DatePickerListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }

    private DatePickerListener listener;
    private int year, month, day;
    private boolean vibrate;

    public static DatePickerDialog newInstance(DatePickerListener listener, int year, int month,
                                               int day, boolean vibrate) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.vibrate = vibrate;
        dialog.initialize(year, month, day);
        return dialog;
    }

    /** Date shown when the dialog opens (month zero-based). */
    public void initialize(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener is not kept across re-creation; a restored picker then reports nothing.
        return new android.app.DatePickerDialog(requireContext(),
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {
                        if (vibrate) {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        }
                        initialize(y, m, d);
                        if (listener != null) {
                            listener.onDateSet(y, m, d);
                        }
                    }
                }, year, month, day);
    }
}
