/*
 * Collects the one-time code for the era identified by the application's eraToken and sends it for
 * validation. onCreate restores a resend countdown from the stored OTP status row, and the resend
 * button restarts it from the server's reply. The skip menu either marks the start OTP status as 0
 * and schedules OTPStatusUpdateWorker, or opens GuestViewActivity for a signature under request
 * code 21. onActivityResult then marks the end OTP status as 0 and schedules the same worker, but
 * only if a signature row exists. Each scheduling path cancels work under the same tag first, and
 * every screen exit with RESULT_OK goes through one of these paths.
 */
package com.weldazo.avis;

import android.content.Intent;
import android.database.CursorWrapper;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.databinding.OtpScreenBinding;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.OTPStatusResponse;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.otpstatus.OtpStatusContentValues;
import com.weldazo.avis.provider.otpstatus.OtpStatusCursor;
import com.weldazo.avis.provider.otpstatus.OtpStatusSelection;
import com.weldazo.avis.provider.signature.SignatureSelection;
import com.weldazo.avis.util.FlagHolder;
import com.weldazo.avis.worker.OTPStatusUpdateWorker;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity implements com.avast.android.dialogs.iface.ISimpleDialogListener {

    OtpScreenBinding binding;

    /**
     * Kept so a new countdown can cancel the previous one and onDestroy can stop it.
     */
    private CountDownTimer resendTimer;

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the signature screen launched from the skip menu with code 21, and only
        // when it reports success.
        if(requestCode == 21 && resultCode == RESULT_OK) {

            ERAToken eraToken = (((Avis)getApplication()).eraToken);

            SignatureSelection signatureSelection = new SignatureSelection();
            EraSelection selection = new EraSelection();

            // Signature rows are matched on the related era's number and sub number, the same pair
            // that identifies the era row below.
            signatureSelection
                    .eraEraNumber(eraToken.getERANumber()).and()
                    .eraSubNo(eraToken.getERASubNumber());
            CursorWrapper signatureWrapper = signatureSelection.query(getContentResolver());

            selection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
            EraCursor eraCursor = selection.query(getContentResolver());
            eraCursor.moveToFirst();

            OtpStatusSelection otpSelection = new OtpStatusSelection();
            otpSelection.eraId(eraCursor.getId());
            eraCursor.close();

            CursorWrapper otpStatusCursorWrapper = otpSelection.query(getContentResolver());

            // The screen finishes only when a signature was actually stored. Otherwise both
            // cursors are closed and the user stays here.
            if(signatureWrapper.getCount() > 0) {

                // The status row is updated only if one exists for this era. No row is inserted
                // here.
                if (otpStatusCursorWrapper.getCount() > 0) {
                    OtpStatusContentValues statusContentValues = new OtpStatusContentValues();
                    statusContentValues.putEndOtpSubmitStatus(0);
                    statusContentValues.update(getContentResolver(), otpSelection);
                }
                otpStatusCursorWrapper.close();
                signatureWrapper.close();

                // Replace any pending OTP status sync with a new one
                WorkManager workManager = WorkManager.getInstance(this);
                // Cancelling by tag before enqueueing drops any earlier queued sync. The new
                // one-time request waits for a connected network.
                workManager.cancelAllWorkByTag("com.weldazo.avis.worker.OTP_STATUS");

                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                WorkRequest workRequest = new OneTimeWorkRequest.Builder(OTPStatusUpdateWorker.class)
                        .setConstraints(constraintsBuilder.build()).addTag("com.weldazo.avis.worker.OTP_STATUS").build();

                workManager.enqueue(workRequest);

                setResult(RESULT_OK);
                finish();
            }
            else {
                otpStatusCursorWrapper.close();
                signatureWrapper.close();
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The submit listener is attached before the token check, so it exists even on the path
        // that finishes at once.
        binding = (OtpScreenBinding) DataBindingUtil.setContentView(OtpActivity.this, R.layout.activity_otp);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOtp(OtpActivity.this);
            }
        });

        ERAToken eraToken = (((Avis)getApplication()).eraToken);

        // Without an era token there is nothing to validate, so the screen closes before reading
        // any stored status.
        if (eraToken == null) {
            finish();
            return;
        }

        OtpStatusSelection otpStatusSelection = new OtpStatusSelection();
        otpStatusSelection.eraEraNumber(eraToken.getERANumber()).and().eraSubNo(eraToken.getERASubNumber());

        OtpStatusCursor otpStatusCursor = otpStatusSelection.query(getContentResolver());
        if (otpStatusCursor.getCount() > 0) {
            otpStatusCursor.moveToFirst();

            // The stored resend time is in seconds. An earlier countdown is restored only when a
            // status row exists.
            startResendCountdown(otpStatusCursor.getResendTime());
        }
        otpStatusCursor.close();
        binding.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The progress view is hidden again in both callbacks.
                binding.progressView.setVisibility(View.VISIBLE);

                ERAToken eraToken = (((Avis) getApplication()).eraToken);

                if (eraToken == null) {
                    finish();
                    return;
                }

                ApiClient.getApiService()
                        .resendOtp("http://service.example", eraToken.getERANumber())
                        .enqueue(new Callback<OTPStatusResponse>() {
                            @Override
                            public final void onFailure(Call<OTPStatusResponse> call, Throwable t) {
                                binding.progressView.setVisibility(View.GONE);

                                // An unresolvable host is reported as no connection. Every other
                                // failure gets a generic message.
                                if (t instanceof UnknownHostException) {
                                    Toast.makeText(OtpActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(OtpActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public final void onResponse(Call<OTPStatusResponse> call, Response<OTPStatusResponse> response) {
                                binding.progressView.setVisibility(View.GONE);

                                // On 200, the countdown restarts only when the reply carries a
                                // resend time. On 202, the server's own message is shown when a
                                // body is present.
                                if (response.code() == 200) {

                                    OTPStatusResponse otpStatusResponse = response.body();

                                    if (otpStatusResponse.getResendTime() != null) {
                                        startResendCountdown(otpStatusResponse.getResendTime());
                                    }

                                }
                                else if (response.code() == 202) {
                                    OTPStatusResponse otpStatusResponse = response.body();

                                    if (otpStatusResponse != null) {
                                        Toast.makeText(OtpActivity.this, otpStatusResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        Toast.makeText(OtpActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(OtpActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Static and given the activity explicitly, so it reads the binding and application through
     * that reference. A blank or whitespace-only input only shows a toast and sends nothing.
     */
    static void submitOtp(final OtpActivity otpActivity) {

        String otp = otpActivity.binding.otpInput.getText().toString().trim();
        if (TextUtils.isEmpty(otp)) {
            Toast.makeText(otpActivity, "Please enter OTP", Toast.LENGTH_SHORT).show();
        }
        else {
            EraSelection selection = new EraSelection();
            ERAToken eraToken = (((Avis)otpActivity.getApplication()).eraToken);
            if (eraToken == null) {
                otpActivity.finish();
            }
            else {
                selection
                        .eraNumber(eraToken.getERANumber())
                        .and()
                        .subNo(eraToken.getERASubNumber());

                EraCursor cursor = selection.query(otpActivity.getContentResolver());

                // A request is made only when the local era row exists. The era number,
                // secondaryStatus + 1 (for example 5 becomes 6) and the code are sent, and
                // OtpSubmitCallback handles the reply.
                if (cursor.getCount() > 0) {
                    otpActivity.binding.progressView.setVisibility(View.VISIBLE);
                    cursor.moveToFirst();

                    ApiClient.getApiService()
                            .validateOtp(
                                    "http://service.example",
                                    cursor.getEraNumber(),
                                    cursor.getSecondaryStatus() + 1,
                                    otp)
                            .enqueue(new OtpSubmitCallback(otpActivity));
                }

                // The arguments were read from the cursor before this point, so closing it does
                // not affect the queued call.
                cursor.close();
            }
        }
    }

    /**
     * Disables resend and shows the timer text. Any running timer is cancelled first so that only
     * one updates the label.
     */
    private void startResendCountdown(int time) {
        this.binding.resendTimerText.setVisibility(View.VISIBLE);
        this.binding.resendButton.setEnabled(false);

        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }

        // Seconds are turned into milliseconds with one tick per second. For example, 90 counts
        // down from 90,000 ms.
        resendTimer = new CountDownTimer(time * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("onTick", "" + millisUntilFinished);
                DateFormat dateFormat = new SimpleDateFormat("mm:ss");

                // The current hour with minutes, seconds and milliseconds zeroed, plus the
                // remaining time, formats as mm:ss. For example, 95,000 ms shows "01:35". Times of
                // an hour or more wrap, since only minutes and seconds are shown.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                String time = dateFormat.format(new Date(calendar.getTimeInMillis() + millisUntilFinished));
                binding.resendTimerText.setText(String.format("Resend: %s", time));
            }

            // INVISIBLE keeps the text's space in the layout, so the button does not shift.
            public void onFinish() {
                binding.resendTimerText.setVisibility(View.INVISIBLE);
                binding.resendButton.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer write to the binding after the activity is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.otp_screen, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_skip) {

            EraSelection selection = new EraSelection();
            ERAToken eraToken = (((Avis)getApplication()).eraToken);
            if (eraToken == null) {
                finish();
            }
            else {
                selection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                EraCursor eraCursor = selection.query(getContentResolver());

                OtpStatusSelection otpStatusSelection = new OtpStatusSelection();
                // Nothing happens without a matching era row, but the item is still reported as
                // handled.
                if (eraCursor.getCount() > 0) {
                    eraCursor.moveToFirst();
                    otpStatusSelection.eraId(eraCursor.getId());

                    CursorWrapper otpStatusCursorWrapper = otpStatusSelection.query(getContentResolver());

                    if (eraCursor.getCount() > 0) {
                        eraCursor.moveToFirst();

                        int secondaryStatus = eraCursor.getSecondaryStatus();
                        OtpStatusContentValues statusContentValues = new OtpStatusContentValues();
                        // Secondary status 5 finishes here after scheduling the sync. Any other
                        // status first needs a signature, collected by GuestViewActivity with
                        // view_id 21 and returned to onActivityResult.
                        if (secondaryStatus == 5) {

                            if (otpStatusCursorWrapper.getCount() > 0) {
                                statusContentValues.putStartOtpSubmitStatus(0);
                                statusContentValues.update(getContentResolver(), otpStatusSelection);
                            }

                            // Replace any pending OTP status sync with a new one
                            WorkManager workManager = WorkManager.getInstance(this);
                            workManager.cancelAllWorkByTag("com.weldazo.avis.worker.OTP_STATUS");

                            Constraints.Builder constraintsBuilder = new Constraints.Builder();
                            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                            WorkRequest workRequest = new OneTimeWorkRequest.Builder(OTPStatusUpdateWorker.class)
                                    .setConstraints(constraintsBuilder.build()).addTag("com.weldazo.avis.worker.OTP_STATUS").build();

                            workManager.enqueue(workRequest);

                            setResult(RESULT_OK);
                            finish();
                        }
                        else {
                            Intent signatureIntent = new Intent(OtpActivity.this, GuestViewActivity.class);
                            signatureIntent.putExtra("view_id", 21);
                            startActivityForResult(signatureIntent, 21);
                        }
                    }
                    otpStatusCursorWrapper.close();
                }
                eraCursor.close();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void onResume() {
        super.onResume();

        // Same blocking dialog as the messages screen. Its OK button with request code 11112 exits
        // the process.
        if(!FlagHolder.getInstance().isEnabled()) {
            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder timeDialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
            timeDialog.setTitle(R.string.invalid_time_title);
            timeDialog.setMessage(R.string.invalid_time_message);

            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder configuredDialog = timeDialog.setNotCancelable()
                    .setNotCancelableOnTouchOutside();
            configuredDialog.setOkButton();
            configuredDialog.setRequestCode(11112).show();
        }
    }

    @Override
    public void onPositiveButtonClicked(int id) {
        if(id == 11112) {
            //Close app
            System.exit(0);
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked() {

    }
}
