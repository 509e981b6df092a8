package com.weldazo.avis.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.widgets.dialogs.AvisTimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerDialogFragment extends DialogFragment {

    TimeSelectedListener timeSelectedListener;

    AvisTimePicker timePicker;
    View contentView;

    @Override
    public void e0(Bundle bundle){
        super.e0(bundle);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.dateTimeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.time_picker_dialog_avis, container);
            timePicker = (AvisTimePicker) contentView.findViewById(R.id.timePicker);
            contentView.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(timeSelectedListener != null){
                        int hours = timePicker.getCurrentHour();
                        int minutes = timePicker.getCurrentMinute();
                        FlightTimesFragment.TimeListener listener = (FlightTimesFragment.TimeListener) timeSelectedListener;
                        Calendar selected = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        long baseTime = listener.fragment.baseTime;
                        if (baseTime > 0L) {
                            selected.setTimeInMillis(baseTime);
                        }
                        selected.set(Calendar.HOUR_OF_DAY, hours);
                        selected.set(Calendar.MINUTE, minutes);
                        FlightTimesFragment fragment = listener.fragment;
                        // a past time is rejected once a base time is set
                        if (selected.before(now) && fragment.baseTime > 0L) {
                            Toast.makeText(fragment.B(), R.string.past_time_error, Toast.LENGTH_SHORT).show();
                        } else {
                            if (R.id.fr_flight_eta != fragment.targetView.getId()) {
                                fragment.selectedTime = selected.getTimeInMillis();
                                fragment.selectedTimeText.setText(fragment.timeFormat.format(new Date(selected.getTimeInMillis())));
                            } else {
                                fragment.flightEtaTime = selected.getTimeInMillis();
                                fragment.flightEtaText.setText(fragment.timeFormat.format(new Date(selected.getTimeInMillis())));
                            }
                            if (R.id.fr_flight_eta != fragment.targetView.getId()) {
                                fragment.selectedTime = selected.getTimeInMillis();
                                fragment.selectedTimeText.setText(fragment.timeFormat.format(new Date(selected.getTimeInMillis())));
                            } else {
                                fragment.flightEtaTime = selected.getTimeInMillis();
                                fragment.flightEtaText.setText(fragment.timeFormat.format(new Date(selected.getTimeInMillis())));
                            }
                        }
                    }
                    Z0();

                }
            });
            timePicker.setUp();

        } else {

            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (null != parent) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }
    public interface TimeSelectedListener{
    }

}
