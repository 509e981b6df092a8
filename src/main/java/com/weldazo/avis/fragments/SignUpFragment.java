/*
 * Sign-up form. onCreateView prepares a date picker for the expiry date and inflates the layout.
 * onViewCreated wires the buttons and fills the branch spinner from the branch master held in
 * AvisPrefs. Choosing a branch fills the address spinner with every branch-master entry that has
 * that branch code. Submit checks the fields in a fixed order and stops at the first problem; if
 * all pass, it posts the form with the app's IMEI and hands the reply to RegisterResponseHandler.
 */
package com.weldazo.avis.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.weldazo.avis.Avis;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.adapter.BranchSpinnerAdapter;
import com.weldazo.avis.adapter.RlNameSpinnerAdapter;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.registration.BranchMasterRes;
import com.weldazo.avis.util.AvisPrefs;
import com.weldazo.avis.widgets.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SignUpFragment extends Fragment implements
        View.OnClickListener, DatePickerDialog.DatePickerListener {

    private static final String TAG = SignUpFragment.class.getSimpleName();
    /**
     * One entry per distinct branch name, sorted by name. Its positions match the branch spinner's
     * items, so submit can index it with the selected position.
     */
    ArrayList uniqueBranches = new ArrayList();
    Spinner branchSpinner, addressSpinner;
    /**
     * Entries sharing the chosen branch code. Submit indexes it with the address spinner's
     * selected position.
     */
    ArrayList addressList = new ArrayList();
    /**
     * Set only by onDateSet as day/month/year text and sent as expirydate. It survives view
     * recreation and is restored in onViewCreated.
     */
    private String expiryDate;
    /**
     * Recreated in every onCreateView with today as the starting date; it reports back through
     * onDateSet.
     */
    private DatePickerDialog datePicker = null;
    /**
     * Full stored branch master list, which can hold several entries under one branch name;
     * loadAddresses filters it by branch code.
     */
    private List<BranchMasterRes> branchList;
    private RlNameSpinnerAdapter rlAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        datePicker = DatePickerDialog
                .newInstance(SignUpFragment.this, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                        false);
        datePicker.initialize(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Inflated without a root; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_signup, null, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (getActivity() != null){
                    boolean checkFlag = false;
                    // Vehicle number must be non-empty and consist only of uppercase letters and
                    // digits. For example, "AB12" passes while "ab12" and "AB 12" fail.
                    if (getVehicleNoField() != null) {
                        if (TextUtils.isEmpty(getVehicleNoField().getText().toString())) {
                            getVehicleNoField().setError(
                                    getString(R.string.txt_vehicle_no_empty));
                            checkFlag = true;
                        } else if (!Pattern.compile("[A-Z0-9]*")
                                .matcher(getVehicleNoField().getText().toString())
                                .matches()) {
                            getVehicleNoField().setError(getString(R.string.txt_vehicle_no));
                            checkFlag = true;
                        }
                    }
                    // only the first invalid field gets an error
                    if (!checkFlag) {
                        if (getNameField() != null && TextUtils.isEmpty(getNameField().getText().toString())) {
                            getNameField().setError(getString(R.string.field_missing, "Name"));
                            checkFlag = true;
                        }else if (getPhoneField() != null && getPhoneField().getText().toString().length()<10){
                            getPhoneField().setError(getString(R.string.field_missing, "Phone number"));
                            checkFlag = true;
                        }else if (getEmailField() != null && getEmailField().getText().toString().trim().length()>0
                                && !Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(getEmailField().getText().toString()).matches()){
                            getEmailField().setError(getString(R.string.field_missing, "Email id"));
                            checkFlag = true;
                        }
                        else if (getExpiryField() != null && TextUtils.isEmpty(getExpiryField().getText().toString())){
                            getExpiryField().setError(getString(R.string.field_missing, "Expiry date"));
                            checkFlag = true;
                        }
                        else if (AvisPrefs.getInstance(getActivity()).getDownloadPath() == null ||
                                TextUtils.isEmpty(AvisPrefs.getInstance(getActivity()).getDownloadPath())){
                            // The upload screen must have stored a download path in AvisPrefs. A
                            // null or empty path blocks submission with a toast instead of a field
                            // error.
                            Toast.makeText(getActivity(), "Please upload your DL and Photo", Toast.LENGTH_SHORT).show();
                            checkFlag = true;
                        }
                        else if (branchSpinner.getSelectedItemPosition() < 0
                                || addressSpinner.getSelectedItemPosition() < 0) {
                            // No branch or region is selected, for example when no branch master is stored.
                            checkFlag = true;
                        }
                    }
                    if (!checkFlag) {
                        // Selected positions index addressList and uniqueBranches directly, so
                        // those lists must keep the order given to their adapters. Prefixing ""
                        // turns each value into a string.
                        String rlCode = "" + ((BranchMasterRes) addressList.get(addressSpinner.getSelectedItemPosition())).getRlCode();
                        String rlName = "" + ((BranchMasterRes) addressList.get(addressSpinner.getSelectedItemPosition())).getRlName();
                        String boCode = "" + ((BranchMasterRes) uniqueBranches.get(branchSpinner.getSelectedItemPosition())).getBranchCode();
                        String boName = "" + ((BranchMasterRes) uniqueBranches.get(branchSpinner.getSelectedItemPosition())).getBranchName();
                        String vehicleNo = getVehicleNoField().getText().toString();
                        // A new client per submit. The handler holds this fragment and checks
                        // attachment itself before touching the UI.
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        // The cast assumes the application object is Avis.
                        params.put("IMEI", ((Avis) getActivity().getApplicationContext()).getImei());
                        params.put("name",getNameField().getText().toString());
                        params.put("phone_number",getPhoneField().getText().toString());
                        params.put("rlcode", rlCode);
                        params.put("rlname", rlName);
                        params.put("bocode", boCode);
                        params.put("boname", boName);
                        params.put("vehicleno", vehicleNo != null && vehicleNo.trim().length() > 0 ? vehicleNo : "");
                        params.put("email", getEmailField().getText().toString());
                        // Sent in the day/month/year form built by onDateSet, not read back from
                        // the field.
                        params.put("expirydate", expiryDate);
                        Log.e("Test", "" + params.toString());

                        // Async post; RegisterResponseHandler drives the loading indicator and the
                        // outcome toasts.
                        client.post("https://driver-backend.example/driver/mobile/registerUser", params,
                                new RegisterResponseHandler(this));
                    } else {
                        Toast.makeText(getActivity(), "Please fill all fields correctly.", Toast.LENGTH_SHORT).show();

                    }
                }

                break;
            case R.id.dl_expiry_edtxt:
                // Tapping the expiry field opens the picker; the chosen date arrives in onDateSet.
                datePicker.show(getFragmentManager(), "date_picker");
                break;
            case R.id.clear_all_btn:

                // Resets the text fields and rebuilds the branch spinner from prefs; any exception
                // is only printed.
                try {

                    getNameField().setText("");
                    getPhoneField().setText("");
                    getVehicleNoField().setText("");
                    getEmailField().setText("");
                    getExpiryField().setText("");
                    loadBranches();
                }catch(Exception e){
                    e.printStackTrace();
                }
              break;
            case R.id.upload_image_btn:
                // There is no break here, so control falls into default, which only breaks.
                if (getActivity() != null){
                    ((LoginActivity)getActivity()).showFragment(new UploadDlImageFragment());
                }



            default:
                break;
        }
    }

    /**
     * These accessors call getView() each time, so they need the fragment's view to exist; outside
     * its lifetime findViewById is called on null.
     */
    private EditText getExpiryField() {
        return (EditText) getView().findViewById(R.id.dl_expiry_edtxt);
    }

    private EditText getEmailField() {
        return (EditText) getView().findViewById(R.id.email_edittext);
    }


    private EditText getPhoneField() {
        return (EditText) getView().findViewById(R.id.phone_edittext);
    }

    private EditText getNameField() {
        return (EditText) getView().findViewById(R.id.name_edittext);
    }

    private EditText getVehicleNoField() {
        return (EditText) getView().findViewById(R.id.empid_edittext);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).getSupportActionBar()
                    .setTitle(getResources().getString(R.string.txt_sign_up));
        }

        branchSpinner = (Spinner) view.findViewById(R.id.branch_edittext);
        addressSpinner = (Spinner) view.findViewById(R.id.address_edittext);
        view.findViewById(R.id.submit_btn).setOnClickListener(this);
        view.findViewById(R.id.dl_expiry_edtxt).setOnClickListener(this);
        view.findViewById(R.id.clear_all_btn).setOnClickListener(this);
        view.findViewById(R.id.upload_image_btn).setOnClickListener(this);

        ((EditText) getView().findViewById(R.id.imei_edittext))
                .setText("" + ((Avis) getActivity().getApplication()).getImei());

        // A date picked before the view was recreated is put back into the field.
        if (expiryDate != null){
            getExpiryField().setText(expiryDate);
        }
        loadBranches();

    }


    /**
     * Rebuilds the branch data from the stored branch master. It empties the old lists, keeps one
     * entry per branch name in a HashMap, sorts them by name and sets a new adapter. With no
     * stored data no adapter is set here, but the selection listener is still attached.
     */
    private void loadBranches() {
        if(branchList!=null)
        {
            branchList.clear();
        }
        if(uniqueBranches!=null)
        {
            uniqueBranches.clear();
        }
        branchList = (AvisPrefs.getInstance(getActivity()).getBranchMaster() != null ?
                AvisPrefs.getInstance(getActivity()).getBranchMaster().getData() : null);
        if(branchList!=null && branchList.size()>0) {
            final Map distinctBranchList = new HashMap();
            for (int i = 0; i < branchList.size(); i++) {
                // The first entry seen for each name wins. For example, (A, code 1), (A, code 2),
                // (B, code 3) keeps A with code 1 and B. HashMap order is arbitrary, hence the
                // sort below.
                if (!distinctBranchList.containsKey(branchList.get(i).getBranchName())) {
                    distinctBranchList.put(branchList.get(i).getBranchName(), branchList.get(i));
                }
            }
            uniqueBranches.addAll(distinctBranchList.values());

            Collections.sort(uniqueBranches, new BranchNameComparator());
            if(uniqueBranches!=null && uniqueBranches.size()>0) {
                BranchSpinnerAdapter branchSpinnerAdapter = new BranchSpinnerAdapter(getActivity(), uniqueBranches);
                branchSpinner.setAdapter(branchSpinnerAdapter);
            }
        }
         branchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                        // The item is a BranchMasterRes from uniqueBranches.
                                                        // Its branch code, not its name, selects the address
                                                        // entries.
                                                        BranchMasterRes dName = (BranchMasterRes) adapterView.getItemAtPosition(i);
                                                        if (dName != null) {
                                                            loadAddresses(SignUpFragment.this, dName.getBranchCode());

                                                        }
                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                                    }
                                                }
        );

    }
    /**
     * Appends each branch-master entry whose branch code equals the chosen one to addressList,
     * then shows the list through a new RlNameSpinnerAdapter. It is static and works only through
     * the passed fragment's fields.
     */
    private static void loadAddresses(SignUpFragment signUpFragment, int branchCode) {
        if(signUpFragment.rlAdapter !=null)
        {
            signUpFragment.rlAdapter.clear();
        }
        if(signUpFragment.branchList!=null && signUpFragment.branchList.size()>0) {
            for(int i =0;i<signUpFragment.branchList.size();i++)
            {
                if(branchCode==signUpFragment.branchList.get(i).getBranchCode())
                {
                    signUpFragment.addressList.add(signUpFragment.branchList.get(i));
                }
            }
            // With no match, setAdapter is not called and the address spinner keeps its current
            // adapter.
            if (signUpFragment.addressList!=null && signUpFragment.addressList.size()>0) {
                signUpFragment.rlAdapter = new RlNameSpinnerAdapter(signUpFragment.getActivity(), signUpFragment.addressList);
                signUpFragment.addressSpinner.setAdapter(signUpFragment.rlAdapter);
                signUpFragment.rlAdapter.notifyDataSetChanged();
            }
        }

    }
    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        Log.e(TAG, year + " " + monthOfYear + " " + dayOfMonth);
        // The picker was seeded with Calendar.MONTH, which counts months from zero, hence the +1.
        // For example, day 5, month 2, year Y gives "5/3/Y".
        expiryDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

        getExpiryField().setText(expiryDate);


    }

}
