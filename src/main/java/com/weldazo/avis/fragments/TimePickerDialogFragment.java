/*
 * A styled dialog that shows an AvisTimePicker. The done button passes the picked hour and minute
 * to timeSelectedListener, if one is set, and then dismisses. The content view is inflated once
 * and reused on later onCreateView calls.
 */
package com.weldazo.avis.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.widgets.dialogs.AvisTimePicker;

public class TimePickerDialogFragment extends DialogFragment {

    /**
     * Assigned by code in this package; when it is null, done only dismisses the dialog.
     */
    TimeSelectedListener timeSelectedListener;

    AvisTimePicker timePicker;
    View contentView;

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.dateTimeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        if (null == contentView) {
            // The two-argument inflate attaches to container whenever container is non-null.
            contentView = inflater.inflate(R.layout.time_picker_dialog_avis, container);
            timePicker = (AvisTimePicker) contentView.findViewById(R.id.timePicker);
            contentView.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(timeSelectedListener != null){
                        int hours = timePicker.getCurrentHour();
                        int minutes = timePicker.getCurrentMinute();
                        // The listener (FlightTimeFragment's callback) applies the time to the
                        // field that opened the picker, rejecting a time in the past.
                        timeSelectedListener.onTimeSelected(hours, minutes);
                    }
                    dismiss();

                }
            });
            // Run once, right after inflation, before the picker is read.
            timePicker.setUp();

        } else {

            // The reused view is detached from its previous parent, since a view cannot have two
            // parents.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (null != parent) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }
    public interface TimeSelectedListener{
        void onTimeSelected(int hour, int minute);
    }

}
