/*
 * Shows and submits a form for a guest's future rental requirement, tied to the era row whose
 * status is 3. loadFormData fills the form in one of two ways: from a saved future-requirement row
 * for that era, or, when there is none or defaults are not wanted, from the era's guest, city,
 * category and rental type, with tomorrow as the rental date. The date and time pickers write
 * rentalDate, rentalTime and flightEta, the millisecond fields that validation and saving read. A
 * submit click validates the form and opens a confirmation dialog (request code 3). Its positive
 * button validates again, inserts or updates the row with status 3, locks the form, shows a
 * thank-you dialog (code 8) and schedules a delayed background worker. The clear dialog (code 5)
 * reloads the era defaults.
 */
package com.weldazo.avis.fragments;

import android.database.CursorWrapper;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;
import com.weldazo.avis.GuestViewActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementContentValues;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementCursor;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementSelection;
import com.weldazo.avis.widgets.date.DatePickerDialog;
import com.weldazo.avis.widgets.datetimepicker.time.TimePickerDialog;
import com.weldazo.avis.worker.AddFutureRequirementWorker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for its buttons and picker fields and as the target of the dialogs
 * it opens; positive-button callbacks are told apart by request code, while the negative, cancel
 * and dismiss callbacks do nothing.
 */
public class FlightTimeFragment extends Fragment implements View.OnClickListener, com.avast.android.dialogs.iface.ISimpleDialogListener,
    DatePickerDialog.DatePickerListener, TimePickerDialog.OnTimeSetListener, com.avast.android.dialogs.iface.ISimpleDialogCancelListener {

  /**
   * Built once in onCreateView and returned again on later calls, so the form keeps its entered
   * state for as long as this fragment instance lives.
   */
  View rootView;
  Spinner rentalCitySpinner;
  Spinner carCategorySpinner;
  EditText guestNameField;
  EditText mobileField;
  EditText emailField;
  TextView rentalDateView;
  TextView reportingTimeView;
  EditText reportingLocationField;
  EditText landmarkField;
  EditText flightNumberField;
  TextView flightEtaView;
  EditText remarkField;
  RadioGroup rentalTypeGroup;
  /**
   * Pattern for the era's pick date-time string; its parsed value is not kept anywhere.
   */
  SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault());
  /**
   * Rental date in epoch milliseconds, where 0 means unset and is rejected on submit. Only the
   * date part is meant, but it also carries a time of day from whichever calendar built it.
   */
  long rentalDate = 0;
  /**
   * Reporting time in epoch milliseconds, 0 when not chosen; only its hour and minute are shown
   * and sent, through timeFormat.
   */
  long rentalTime = 0;
  /**
   * Flight ETA in epoch milliseconds, 0 when not chosen; submit requires it only for rental type
   * 3, airport transfer.
   */
  long flightEta = 0;
  RadioButton airportTransferButton = null;
  RadioButton outstationButton = null;
  RadioButton localRunButton = null;
  /**
   * Display and request format for the rental date; rentalDateView is always written with this
   * pattern.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
  SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
  Button clearButton = null;
  Button submitButton = null;
  /**
   * The view whose click opened the current time picker. The time callbacks compare its id with
   * fr_flight_eta to decide whether the picked time goes to flightEta or rentalTime, so it must be
   * set before a picker is shown.
   */
  View pendingTimeTarget = null;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Calendar.getInstance();
  }

  /**
   * Receives the date picker result. The calendar starts from rentalTime when one is set, so the
   * new rentalDate keeps the chosen reporting time of day; otherwise it keeps the current time of
   * day. If that moment has already passed and a time was chosen, the reporting time is pushed to
   * one hour from now and a warning is shown. Example: at 10:00 with rentalTime at 09:00, picking
   * today gives 09:00 today, which is past, so rentalTime becomes 11:00 today.
   */
  @Override
  public final void onDateSet(int year, int monthOfYear, int dayOfMonth) {
    Calendar pickedDate = Calendar.getInstance();
    if (rentalTime > 0) {
      pickedDate.setTimeInMillis(rentalTime);
    }
    pickedDate.set(Calendar.YEAR, year);
    pickedDate.set(Calendar.MONTH, monthOfYear);
    pickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    rentalDate = pickedDate.getTimeInMillis();
    Calendar currentDate = Calendar.getInstance();
    // With rentalTime still 0, a past date is stored without warning; any time later picked for
    // that day then fails the time callback's past check.
    if (currentDate.after(pickedDate) && rentalTime > 0) {
      currentDate.add(Calendar.HOUR, 1);
      rentalTime = currentDate.getTimeInMillis();
      reportingTimeView.setText(timeFormat.format(new Date(currentDate.getTimeInMillis())));
      Toast.makeText(getActivity(), R.string.past_time_error, Toast.LENGTH_SHORT).show();
    }
    rentalDateView.setText(dateFormat.format(new Date(pickedDate.getTimeInMillis())));
  }

  /**
   * Inflates and wires the form only on the first call; later calls return the same cached view.
   * The flight number and ETA rows are made visible for every rental type, and the city spinner is
   * disabled after loading, so the city always comes from saved data or from the era.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.future_requirement, container, false);
      ((GuestViewActivity) getActivity()).capitalization(rootView);
      clearButton = (Button) rootView.findViewById(R.id.clear_future_requirement_form);
      clearButton.setOnClickListener(this);
      submitButton = (Button) rootView.findViewById(R.id.submit_future_requirement_form);
      submitButton.setOnClickListener(this);
      rentalCitySpinner = (Spinner) rootView.findViewById(R.id.fr_rental_city);
      carCategorySpinner = (Spinner) rootView.findViewById(R.id.fr_car_category);
      guestNameField = (EditText) rootView.findViewById(R.id.fr_guest_name);
      mobileField = (EditText) rootView.findViewById(R.id.fr_guest_mobile);
      // The phone keyboard is shown, but DigitsKeyListener limits typed characters to digits,
      // comma, plus and minus, which allows several numbers to be entered.
      mobileField.setInputType(InputType.TYPE_CLASS_PHONE);
      mobileField.setKeyListener(DigitsKeyListener.getInstance("0123456789,+-"));
      emailField = (EditText) rootView.findViewById(R.id.fr_guest_email);
      emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      rentalDateView = (TextView) rootView.findViewById(R.id.fr_rental_date);
      rentalDateView.setOnClickListener(this);
      reportingTimeView = (TextView) rootView.findViewById(R.id.fr_reporting_time);
      reportingTimeView.setOnClickListener(this);
      reportingLocationField = (EditText) rootView.findViewById(R.id.fr_reporting_location);
      landmarkField = (EditText) rootView.findViewById(R.id.fr_landmark);
      flightNumberField = (EditText) rootView.findViewById(R.id.fr_flight_number);
      flightEtaView = (TextView) rootView.findViewById(R.id.fr_flight_eta);
      flightEtaView.setOnClickListener(this);
      remarkField = (EditText) rootView.findViewById(R.id.fr_remark);
      tintBackground(flightEtaView);
      tintBackground(rentalDateView);
      tintBackground(reportingTimeView);
      rentalTypeGroup = (RadioGroup) rootView.findViewById(R.id.rental_type_radio_group);
      final View flightNumberSeparator = rootView.findViewById(R.id.fr_flight_number_separator);
      final View flightEtaSeparator = rootView.findViewById(R.id.fr_flight_eta_separator);
      final View flightNumberContainer = rootView.findViewById(R.id.fr_flight_number_container);
      final View flightEtaContainer = rootView.findViewById(R.id.fr_flight_eta_container);
      flightNumberSeparator.setVisibility(View.VISIBLE);
      flightEtaSeparator.setVisibility(View.VISIBLE);
      flightNumberContainer.setVisibility(View.VISIBLE);
      flightEtaContainer.setVisibility(View.VISIBLE);
      airportTransferButton = (RadioButton)rootView.findViewById(R.id.airport_transfer_fr);
      outstationButton = (RadioButton)rootView.findViewById(R.id.outstation_fr);
      localRunButton = (RadioButton)rootView.findViewById(R.id.local_run_fr);
      // Passing 1 lets a saved future requirement take precedence over the era defaults.
      loadFormData(1);
      rentalCitySpinner.setEnabled(false);
    } else {
      // A reused view may still be attached to the container from the previous view lifecycle. It
      // is detached first, because adding a view that already has a parent throws
      // IllegalStateException.
      final ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    }
    return rootView;
  }

  /**
   * Binds both spinners, then reads the era whose status is 3. If a saved future-requirement row
   * exists for that era and loadDefaults is 1, the form shows the saved values and is locked when
   * the saved status is 2 or 3. In every other case with an era, the form is filled from the era
   * and the reporting fields are cleared. With no such era the user is told and the activity is
   * finished.
   */
  void loadFormData(int loadDefaults) {
    final String[] rentalCities = getResources().getStringArray(R.array.rental_cities);
    // Sorted so the spinner lists cities alphabetically; every later position lookup uses this
    // sorted adapter.
    Arrays.sort(rentalCities);
    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                                                  android.R.layout.simple_spinner_item, rentalCities);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    rentalCitySpinner.setAdapter(adapter);
    final String[] carCategories = getResources().getStringArray(R.array.car_category);
    final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),
                                                                   android.R.layout.simple_spinner_item, carCategories);
    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    carCategorySpinner.setAdapter(adapter2);
    final EraSelection ev = new EraSelection();
    ev.status(3);
    final EraCursor c = ev.query(getActivity().getContentResolver());
    // Only the first matching era is used.
    if (c.getCount() > 0) {
      c.moveToFirst();
      try {
        dateTimeFormat.parse(c.getPickDateTime()).getTime();
      } catch (Exception e) {
        e.printStackTrace();
      }
      final FutureRequirementSelection fs = new FutureRequirementSelection();
      fs.eraId(c.getId());
      final FutureRequirementCursor futureRequirementsCursor = fs.query(getActivity().getContentResolver());
      try {
        futureRequirementsCursor.moveToFirst();
        // loadDefaults 0, which is passed after the clear confirmation, skips the saved row even
        // when it exists and so resets the form to the era's values.
        if (futureRequirementsCursor.getCount() > 0 && loadDefaults == 1) {
          guestNameField.setText(futureRequirementsCursor.getGuestNameFR());
          mobileField.setText(futureRequirementsCursor.getMobileFR());
          emailField.setText(futureRequirementsCursor.getEmailFR());
          reportingLocationField.setText(futureRequirementsCursor.getReportingLocationFR());
          landmarkField.setText(futureRequirementsCursor.getReportingLocationLandmarkFR());
          try {
            // A stored flight number of one character or less is not put into the field.
            if (futureRequirementsCursor.getFlightNumberFR() != null && futureRequirementsCursor.getFlightNumberFR().length()>1) {
              flightNumberField.setText(futureRequirementsCursor.getFlightNumberFR());
            }
            // The ETA is stored as a decimal string of epoch milliseconds. A null or non-numeric
            // value throws here and is caught just below, leaving the ETA text as it was.
            Long etaDatetime = Long.parseLong(futureRequirementsCursor.getFlightEtaFR());
            if (etaDatetime > 0) {
              flightEtaView.setText(timeFormat.format(new Date(Long.parseLong(futureRequirementsCursor.getFlightEtaFR()))));
            }
          } catch (Exception e) {
          }
          remarkField.setText(futureRequirementsCursor.getRemarkFR());
          rentalTime = futureRequirementsCursor.getRentalTimeFR();
          rentalDate = futureRequirementsCursor.getRentalDateFR();
          rentalDateView.setText(dateFormat.format(new Date(rentalDate)));
          reportingTimeView.setText(timeFormat.format(new Date(rentalTime)));
          // getPosition looks up the exact saved city string in the sorted adapter.
          rentalCitySpinner.setSelection(adapter.getPosition(futureRequirementsCursor.getRentalCityFR()));
          rentalCitySpinner.setEnabled(false);
          carCategorySpinner.setSelection(adapter2.getPosition(futureRequirementsCursor.getCarCategoryFR()));
          // Rental type codes are 1 local run, 2 outstation and 3 airport transfer, the same
          // mapping submit uses when saving.
          if (futureRequirementsCursor.getRentalTypeFR() == 1/*Rental type = local*/) {
            localRunButton.setChecked(true);
            airportTransferButton.setChecked(false);
            outstationButton.setChecked(false);
          } else if (futureRequirementsCursor.getRentalTypeFR() == 2/*Rental type = outstation*/) {
            localRunButton.setChecked(false);
            airportTransferButton.setChecked(false);
            outstationButton.setChecked(true);
          } else if (futureRequirementsCursor.getRentalTypeFR() == 3/*Rental type = airport*/) {
            localRunButton.setChecked(false);
            airportTransferButton.setChecked(true);
            outstationButton.setChecked(false);
          }
          // A saved status of 2 or 3 locks the whole form, and submit saves status 3, so a
          // submitted requirement reopens read-only. In both branches the city spinner is disabled
          // after setChildrenEnabled, so it ends up disabled whatever that call does.
          if (futureRequirementsCursor.getFutureRequirementStatusFR() == 2 || futureRequirementsCursor.getFutureRequirementStatusFR() == 3) {
            clearButton.setEnabled(false);
            submitButton.setEnabled(false);
            ((GuestViewActivity) getActivity()).setChildrenEnabled(false, rootView);
            rentalCitySpinner.setEnabled(false);
          } else {
            clearButton.setEnabled(true);
            ((GuestViewActivity) getActivity()).setChildrenEnabled(true, rootView);
            rentalCitySpinner.setEnabled(false);
            submitButton.setEnabled(true);
          }
        } else {
          /* No saved future requirement, or defaults requested: prefill from the era */
          clearButton.setEnabled(true);
          submitButton.setEnabled(true);
          guestNameField.setText(c.getGuestName());
          mobileField.setText(c.getGuestMobileNumber());
          emailField.setText(c.getGuestEmail());
          // The default rental date is tomorrow at the current time of day; time and ETA are reset
          // to 0 so the user must pick them again.
          Calendar tomorrow = Calendar.getInstance();
          tomorrow.add(Calendar.DAY_OF_MONTH, 1);
          rentalDate = tomorrow.getTimeInMillis();
          rentalTime = 0;
          flightEta = 0;
          rentalDateView.setText(dateFormat.format(new Date(rentalDate)));
          // The era stores the rental type as text with the same 1 to 3 codes. A non-numeric value
          // throws and is caught by the outer handler, which skips the rest of the prefill.
          int rentalType = Integer.parseInt(c.getRentalType());
          switch (rentalType) {
            case 1://local
              ((RadioButton) rentalTypeGroup.findViewById(R.id.local_run_fr)).setChecked(true);
              break;
            case 2://outstation
              ((RadioButton) rentalTypeGroup.findViewById(R.id.outstation_fr)).setChecked(true);
              break;
            case 3://airport transfer
              ((RadioButton) rentalTypeGroup.findViewById(R.id.airport_transfer_fr)).setChecked(true);
              break;
          }
          try {
            // Era values are trimmed and upper-cased before the lookup, so they match spinner
            // entries only in that form; a null value throws and is ignored, leaving the spinner
            // on its current choice.
            carCategorySpinner.setSelection(adapter2.getPosition(c.getCarCategory().trim().toUpperCase()));
          } catch(Exception e){}
          try {
            rentalCitySpinner.setSelection(adapter.getPosition(c.getCity().trim().toUpperCase()));
          } catch(Exception e){}
          reportingTimeView.setText("");
          reportingLocationField.setText("");
          landmarkField.setText("");
          flightNumberField.setText("");
          flightEtaView.setText("");
          remarkField.setText("");
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        futureRequirementsCursor.close();
        if (!c.isClosed()) {
          c.close();
        }
      }

    } else {
      if (!c.isClosed()) {
        c.close();
      }
      // With no era of status 3 there is nothing to attach a requirement to, so the screen closes.
      Toast.makeText(getActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
      getActivity().finish();
    }
  }

  /**
   * Asks the host activity to hide its progress indicator when the view is torn down. The cast
   * means this fragment must be hosted by GuestViewActivity.
   */
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    ((GuestViewActivity) getActivity()).hideProgress();
  }

  /**
   * Same rule as timePickerCallback, used through the TimePickerDialog listener interface. The
   * picked hour and minute are placed on rentalDate's day, or today if no date is set yet. The
   * result is rejected with a toast if it is before now; otherwise it is stored in flightEta or
   * rentalTime according to pendingTimeTarget.
   */
  @Override
  public final void onTimeSet(int hour, int minute) {
    Calendar c = Calendar.getInstance();
    Calendar now = Calendar.getInstance();
    if (rentalDate > 0) {
      c.setTimeInMillis(rentalDate);
    }
    // Seconds and milliseconds stay as they were in rentalDate or the current instant, so the
    // stored value is not rounded to the minute.
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    if (c.before(now)) {
      Toast.makeText(getActivity(), R.string.past_time_error, Toast.LENGTH_SHORT).show();
    } else {
      if (R.id.fr_flight_eta != pendingTimeTarget.getId()) {
        rentalTime = c.getTimeInMillis();
        reportingTimeView.setText(timeFormat.format(new Date(c.getTimeInMillis())));
      } else {
        flightEta = c.getTimeInMillis();
        flightEtaView.setText(timeFormat.format(new Date(c.getTimeInMillis())));
      }
    }
  }

  /**
   * Dispatches positive buttons by request code: 3 confirms submission, 8 closes the thank-you
   * dialog and 5 confirms clearing the form.
   */
  @Override
  public final void onPositiveButtonClicked(int requestCode) {
    switch (requestCode) {
      case 3:
        if (getActivity() == null) {
          return;
        }
        final RequestParams params = new RequestParams();
        final FutureRequirementContentValues fum = new FutureRequirementContentValues();
        final EraSelection ev = new EraSelection();
        ev.status(3);
        // The era is queried again here because the cursor used during onClick validation was
        // closed afterwards.
        final EraCursor c = ev.query(getActivity().getContentResolver());

        try {
          c.moveToFirst();
          // Validation repeats with a stricter text rule: guest name, mobile, email, city and
          // reporting location must have more than one character after trimming. Each failure
          // shows a toast and returns before anything is saved, and because the return is inside
          // the outer try, the finally still closes the era cursor.
          try {
            String guestName = guestNameField.getText().toString();
            String mobile = mobileField.getText().toString();
            String email = emailField.getText().toString();
            String rentalCity = rentalCitySpinner.getSelectedItem().toString();
            String carCategory = carCategorySpinner.getSelectedItem().toString();
            int rentalTypeId = rentalTypeGroup.getCheckedRadioButtonId();
            int rentalType = -1;
            if (rentalTypeId == R.id.airport_transfer_fr) {
              rentalType = 3;
            } else if (rentalTypeId == R.id.local_run_fr) {
              rentalType = 1;
            } else if (rentalTypeId == R.id.outstation_fr) {
              rentalType = 2;
            }
            String landmark = landmarkField.getText().toString();
            String reportingLocation = reportingLocationField.getText().toString();
            String flightNumber = flightNumberField.getText().toString();
            String remark = remarkField.getText().toString();
            params.put("eraNumber", c.getEraNumber());
            params.put("subNo", c.getSubNo());
            fum.putEraId(c.getId());
            if (guestName != null && guestName.trim().length() > 1) {
              params.put("guestName", guestName);
              fum.putGuestNameFR(guestName);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Guest Name"), Toast.LENGTH_LONG).show();
              return;
            }
            if (mobile != null && mobile.trim().length() > 1) {
              params.put("mobile", mobile);
              fum.putMobileFR(mobile);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Mobile Number"), Toast.LENGTH_LONG).show();
              return;
            }
            if (email != null && email.trim().length() > 1) {
              params.put("email", email);
              fum.putEmailFR(email);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Email-ID"), Toast.LENGTH_LONG).show();
              return;
            }
            if (rentalCity != null && rentalCity.trim().length() > 1) {
              params.put("rentalCity", rentalCity);
              fum.putRentalCityFR(rentalCity);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Rental City"), Toast.LENGTH_LONG).show();
              return;
            }
            // Car category is only checked for null.
            if (carCategory != null) {
              params.put("carCategory", carCategory);
              fum.putCarCategoryFR(carCategory);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Car Category"), Toast.LENGTH_LONG).show();
              return;
            }
            if (rentalType != -1) {
              params.put("rentalType", rentalType);
              fum.putRentalTypeFR(rentalType);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Rental Type"), Toast.LENGTH_LONG).show();
              return;
            }
            // A value of 0 means no date was picked.
            if (rentalDate != 0) {
              params.put("rentalDate", dateFormat.format(new Date(rentalDate)));
              fum.putRentalDateFR(rentalDate);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Date"), Toast.LENGTH_LONG).show();
              return;
            }
            if (rentalTime != 0) {
              params.put("time", timeFormat.format(new Date(rentalTime)));
              fum.putRentalTimeFR(rentalTime);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Time"), Toast.LENGTH_LONG).show();
              return;
            }
            if (reportingLocation != null && reportingLocation.trim().length() > 1) {
              params.put("reportingLocation", reportingLocation);
              fum.putReportingLocationFR(reportingLocation);
            } else {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Reporting location"), Toast.LENGTH_LONG).show();
              return;
            }
            // Landmark and remark are optional and are stored only when they are longer than one
            // trimmed character.
            if (landmark != null && landmark.trim().length() > 1) {
              params.put("landmark", landmark);
              fum.putReportingLocationLandmarkFR(landmark);
            }
            if (remark != null && remark.trim().length() > 1) {
              params.put("remarks", remark);
              fum.putRemarkFR(remark);
            }
            // Flight number is required only for airport transfer (3); for the other types it is
            // still stored, even when empty.
            if (rentalType == 3 && (flightNumber == null || flightNumber.trim().length() < 1)) {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Flight number"), Toast.LENGTH_LONG).show();
              return;
            }
            params.put("flightNo", flightNumber);
            fum.putFlightNumberFR(flightNumber);
            if (rentalType == 3 && flightEta <= 0L) {
              Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Flight ETA"), Toast.LENGTH_LONG).show();
              return;
            }
            // A picked ETA is stored as a decimal string of epoch milliseconds, the form that
            // loadFormData parses back.
            if (flightEta > 5L) {
              params.put("flightETA", timeFormat.format(new Date(flightEta)));
              fum.putFlightEtaFR("" + flightEta);
            }
            // Status 3 marks the requirement as submitted, and loadFormData opens the form
            // read-only for it.
            fum.putFutureRequirementStatusFR(3);
          } catch (Exception e) {
            e.printStackTrace();
          }

          // A row is inserted when the era has none yet; otherwise the rows selected by the same
          // era id are updated, so this path never adds a second row for an era.
          final FutureRequirementSelection fs = new FutureRequirementSelection();
          fs.eraId(c.getId());
          final CursorWrapper futureRequirementCursor = fs.query(getActivity().getContentResolver());
          try {
            futureRequirementCursor.moveToFirst();
            if (futureRequirementCursor.getCount() <1) {
              fum.insert(getActivity().getContentResolver());
            } else {
              fum.update(getActivity().getContentResolver(), fs);
            }
          } finally {
            futureRequirementCursor.close();
          }
          ((GuestViewActivity) getActivity()).setChildrenEnabled(false, rootView);
          com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder confirmDialog =
              com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
          confirmDialog.setTitle(R.string.thanks_title);
          confirmDialog.setMessage(R.string.future_requirement_message);
          confirmDialog.setPositiveButtonText(R.string.ok);
          // Request code 8 routes the OK button back to this fragment, and showAllowingStateLoss
          // lets the dialog appear even after the activity state has been saved.
          confirmDialog.setRequestCode(8).setTargetFragment(this, 8).showAllowingStateLoss();
          // Pending work with this tag is cancelled before the new request is enqueued, so
          // repeated submissions leave only one scheduled run.
          androidx.work.WorkManager.getInstance(getContext()).cancelAllWorkByTag("com.weldazo.avis.worker.FUTURE_REQUIREMENT");
          TimeUnit unit = TimeUnit.MINUTES;
          androidx.work.OneTimeWorkRequest.Builder workRequestBuilder = new androidx.work.OneTimeWorkRequest.Builder(AddFutureRequirementWorker.class)
              .addTag("com.weldazo.avis.worker.FUTURE_REQUIREMENT");
          androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
          constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
          // The worker can start no sooner than 15 minutes from now, and only while a network
          // connection is available.
          androidx.work.WorkRequest workRequest = workRequestBuilder
              .setConstraints(constraintsBuilder.build()).setInitialDelay(15L, unit).build();
          androidx.work.WorkManager.getInstance(getContext()).enqueue(workRequest);
        } finally {
          c.close();
        }


        break;
      // After the thank-you dialog, the host activity is notified only if the fragment is still
      // added, and then back navigation leaves the screen.
      case 8:
        try {
          if (isAdded()) {
            ((GuestViewActivity) getActivity()).onFutureRequirementSubmitted();
          }
        } catch (Exception ex) {
        }
        getActivity().onBackPressed();
        break;
      // Clear was confirmed: reloading with 0 refills the form from the era and clears the
      // reporting details, ignoring any saved requirement.
      case 5:
        loadFormData(0);
        break;
    }
  }

  @Override
  public final void onNegativeButtonClicked(int requestCode) {

  }

  @Override
  public final void onDialogCancelled() {

  }

  @Override
  public final void onDialogDismissed() {

  }

  /**
   * Handles the two buttons and the three picker fields. Nothing happens while the fragment is
   * detached, because every branch needs the activity.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (getActivity() == null) {
      return;
    }
    switch (id) {
      // Clearing asks for confirmation first; the reset itself runs in onPositiveButtonClicked
      // under request code 5.
      case R.id.clear_future_requirement_form:
        com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder clearDialog =
            com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
        clearDialog.setTitle(R.string.warning_app);
        clearDialog.setMessage(R.string.warning_clear_field);
        clearDialog.setPositiveButtonText(R.string.ok);
        clearDialog.setNegativeButtonText(R.string.cancel);
        clearDialog.setRequestCode(5).setTargetFragment(this, 5).showAllowingStateLoss();
        break;
      // Submit validates in field order without saving, so only the first missing field is
      // reported. Here a non-empty text is enough, except for reporting location and flight
      // number, which are trimmed. The era cursor is read only for its ids and is closed in
      // finally, and saving happens in the confirmation handler.
      case R.id.submit_future_requirement_form: {
        boolean valid = true;
        final RequestParams params = new RequestParams();
        final FutureRequirementContentValues fum = new FutureRequirementContentValues();
        final EraSelection ev = new EraSelection();
        ev.status(3);
        final EraCursor c = ev.query(getActivity().getContentResolver());
        c.moveToFirst();
        try {
          String guestName = guestNameField.getText().toString();
          String mobile = mobileField.getText().toString();
          String email = emailField.getText().toString();
          String rentalCity = rentalCitySpinner.getSelectedItem().toString();
          String carCategory = carCategorySpinner.getSelectedItem().toString();
          int rentalTypeId = rentalTypeGroup.getCheckedRadioButtonId();
          int rentalType = -1;
          if (rentalTypeId == R.id.airport_transfer_fr) {
            rentalType = 3;
          } else if (rentalTypeId == R.id.local_run_fr) {
            rentalType = 1;
          } else if (rentalTypeId == R.id.outstation_fr) {
            rentalType = 2;
          }
          String landmark = landmarkField.getText().toString();
          String reportingLocation = reportingLocationField.getText().toString();
          String flightNumber = flightNumberField.getText().toString();
          String remark = remarkField.getText().toString();
          params.put("eraNumber", c.getEraNumber());
          params.put("subNo", c.getSubNo());
          fum.putEraId(c.getId());
          if (guestName == null || guestName.length() < 1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Guest Name"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (mobile == null || mobile.length() < 1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Mobile Number"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (email == null || email.length() < 1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Email-ID"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (rentalCity == null || rentalCity.length() < 1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Rental City"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (carCategory == null || carCategory.length() < 1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Car Category"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (rentalType == -1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Rental Type"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (rentalDate < 1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Date"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (rentalTime < 1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Time"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (reportingLocation == null || reportingLocation.trim().length() < 1) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Reporting location"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (rentalType == 3 && (flightNumber == null || flightNumber.trim().length() < 1)) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Flight number"), Toast.LENGTH_LONG).show();
            valid = false;
          } else if (rentalType == 3 && flightEta <= 0L) {
            Toast.makeText(getActivity(), String.format(getString(R.string.field_missing), "Flight ETA"), Toast.LENGTH_LONG).show();
            valid = false;
          }
        } catch (Exception e) {
          // Any exception while reading the form, such as an empty spinner returning no selected
          // item, prevents the confirmation dialog from opening.
          valid = false;
          e.printStackTrace();
        } finally {
          c.close();
        }
        // Request code 3 sends the positive answer to onPositiveButtonClicked, which does the
        // saving.
        if (valid) {
          com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder confirmDialog =
              com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
          confirmDialog.setTitle(R.string.submit);
          confirmDialog.setMessage(R.string.warning_submit_form);
          confirmDialog.setPositiveButtonText(R.string.submit);
          confirmDialog.setNegativeButtonText(R.string.cancel);
          confirmDialog.setRequestCode(3).setTargetFragment(this, 3).showAllowingStateLoss();
        }
        break;
      }
      case R.id.fr_rental_date: {
        // Opens on the chosen rental date (tomorrow by default); onDateSet takes the result.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        if (rentalDate > 0) {
          c.setTimeInMillis(rentalDate);
        }
        DatePickerDialog datePicker = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR),
            c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), false);
        datePicker.show(getChildFragmentManager(), "Date picker");
        break;
      }
      // Both time fields use the same picker type and callback; pendingTimeTarget records which
      // field asked.
      case R.id.fr_reporting_time:
        pendingTimeTarget = v;
        TimePickerDialogFragment timepick = new TimePickerDialogFragment();
        Bundle bund = new Bundle();
        bund.putString("title", "Time Picker");
        timepick.setArguments(bund);
        // The result goes to timePickerCallback rather than to onTimeSet.
        timepick.timeSelectedListener = timePickerCallback;
        timepick.show(this.getChildFragmentManager(), "Time picker");
        break;
      case R.id.fr_flight_eta:
        pendingTimeTarget = v;
        TimePickerDialogFragment timeFl = new TimePickerDialogFragment();
        Bundle bund2 = new Bundle();
        bund2.putString("title", "Time Picker");
        timeFl.setArguments(bund2);
        timeFl.timeSelectedListener = timePickerCallback;
        timeFl.show(this.getChildFragmentManager(), "Time picker");
        break;
      default:
        break;
    }
  }

  /**
   * Tints the view's background drawable with darker_blue; SRC_ATOP keeps the drawable's shape and
   * alpha while replacing its colour.
   */
  void tintBackground(TextView tv) {
    tv.getBackground().setColorFilter(getResources().getColor(R.color.darker_blue), PorterDuff.Mode.SRC_ATOP);
  }

  /**
   * Listener given to each TimePickerDialogFragment, applying the same rule as onTimeSet. Example:
   * with rentalDate tomorrow, choosing 08:30 gives tomorrow at 08:30, which is in the future, so
   * it is stored. With rentalDate today and a time earlier than now, the toast appears and nothing
   * changes.
   */
  TimePickerDialogFragment.TimeSelectedListener timePickerCallback = new TimePickerDialogFragment.TimeSelectedListener() {
    @Override
    public void onTimeSelected(int hour, int minute) {
      Calendar c = Calendar.getInstance();
      Calendar now = Calendar.getInstance();
      if (rentalDate > 0) {
        c.setTimeInMillis(rentalDate);
      }
      c.set(Calendar.HOUR_OF_DAY, hour);
      c.set(Calendar.MINUTE, minute);
      if (c.before(now)) {
        Toast.makeText(getActivity(), R.string.past_time_error, Toast.LENGTH_SHORT).show();
      } else {
        // Any target other than the flight ETA view sends the time to the reporting-time field.
        if (R.id.fr_flight_eta != pendingTimeTarget.getId()) {
          rentalTime = c.getTimeInMillis();
          reportingTimeView.setText(timeFormat.format(new Date(c.getTimeInMillis())));
        } else {
          flightEta = c.getTimeInMillis();
          flightEtaView.setText(timeFormat.format(new Date(c.getTimeInMillis())));
        }
      }
    }
  };
}
