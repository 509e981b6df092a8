/*
 * Asks the driver for a mobile number and checks it against a remote verification service, sending
 * two device identifiers with it. onViewCreated binds the views and makes this fragment the verify
 * button's click handler. onClick validates the input, shows the progress bar and enqueues an
 * asynchronous Retrofit call. The callback reads the result, and on success saves the verified
 * flag, notifies the listener and closes the dialog. A listener must be set through
 * setVerifiedListener before a successful reply arrives, or that reply changes nothing.
 */
package com.weldazo.avis.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.VerificationStatusResponse;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.VerificationPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyMobileDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText mobileNumberField;
    private Button verifyButton;
    private ProgressBar progressBar;
    private VerifiedListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style of 0 is DialogFragment.STYLE_NORMAL with the tollsDetailsDialog theme. Because
        // the dialog is not cancelable, back presses and outside touches do not close it; only the
        // dismiss() in the success path does.
        setStyle(0, R.style.tollsDetailsDialog);
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the window setup is
        // skipped in that case.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return inflater.inflate(R.layout.dialog_driver_mobile, container, false);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(View view) {
        // The keyboard is hidden and both identifiers are read on every click, before the view id
        // is checked.
        AppUtils.hideKeyboard(mobileNumberField);
        // The device id is only read up to API 28; newer versions send an empty value
        String imeiNumber = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                ? ((TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() : "";
        // ANDROID_ID is upper-cased before it is sent (empty when the device has none).
        String androidId = Settings.Secure.getString(requireContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes "" instead of null, so the request always receives a
        // string.
        androidId = androidId == null ? "" : androidId.toUpperCase();

        // Only the verify button starts a request.
        if (view.getId() == R.id.verify_button) {
            String mobNumber = mobileNumberField.getText().toString();
            // Input of only spaces counts as empty, but the untrimmed text is what gets sent.
            if (mobNumber.trim().equalsIgnoreCase("")) {
                Toast.makeText(getContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
            } else {
                // The progress bar stays visible until one of the two callbacks hides it.
                progressBar.setVisibility(View.VISIBLE);
                ApiClient.getApiService().whoAmI("https://driver-verify.example",
                        mobNumber, imeiNumber, androidId).enqueue(new Callback<VerificationStatusResponse>() {
                    @Override
                    public final void onFailure(Call<VerificationStatusResponse> call, Throwable t) {
                        t.printStackTrace();
                        // A toast is shown only while getContext() returns non-null.
                        if (getContext() !=null)
                        Toast.makeText(getContext(), getContext().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onResponse(Call<VerificationStatusResponse> call, Response<VerificationStatusResponse> response) {
                        // The HTTP code and the status in the body are checked separately. HTTP
                        // 200 with body status 200 is success, and body status 204 shows the
                        // server's message. Any other body status only hides the progress bar.
                        if (response.code() == 200) {
                            VerificationStatusResponse verificationStatusResponse = response.body();
                            if (verificationStatusResponse != null) {
                                if (verificationStatusResponse.getStatus() == 200) {
                                    // If no listener is set, a successful reply is neither saved
                                    // nor acted on, and the dialog stays open.
                                    if (listener != null) {
                                        // The verified flag is saved before the listener runs and
                                        // before the dialog is dismissed.
                                        VerificationPrefs.getInstance(getContext()).markVerified();
                                        VerifiedListener verifiedListener = listener;
                                        verificationStatusResponse.getResult().getStatus();
                                        verifiedListener.onVerified();
                                        VerifyMobileDialogFragment.this.dismiss();
                                    }
                                } else if (verificationStatusResponse.getStatus() == 204) {
                                    if (getContext() !=null)
                                    Toast.makeText(getContext(), verificationStatusResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // Any HTTP code other than 200 gets the generic error toast.
                            if (getContext() !=null)
                            Toast.makeText(getContext(), getContext().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                        // Every response path ends here, so the progress bar is hidden whatever
                        // the outcome.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        mobileNumberField = (EditText) view.findViewById(R.id.mobile_number_field);
        verifyButton = (Button) view.findViewById(R.id.verify_button);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        // Registering this fragment as the handler is what routes taps to onClick.
        verifyButton.setOnClickListener(this);
    }

    /**
     * The listener is read inside the network callback, so it has to be set before a reply comes
     * back.
     */
    public final void setVerifiedListener(VerifiedListener listener) {
        this.listener = listener;
    }

    /**
     * Called once, when verification succeeds, just before the dialog dismisses itself.
     */
    public interface VerifiedListener {
        void onVerified();
    }
}
