/*
 * Handles the reply to an OTP status request for the ERA held in the app's token, storing the
 * result in the OTP status table under that ERA's row id. The reply is dropped if the fragment has
 * lost its activity, and a missing token sends the user back to the dashboard. A 200 reply writes
 * the reply's fields, inserting or updating the row. A 202 reply inserts the row only when none
 * exists and shows the server's message. Any other code inserts a placeholder row when none exists
 * and shows a generic error. Every reply that gets past these early checks then opens
 * QcUploadFragment, while a failed call only hides progress and shows a toast.
 */
package com.weldazo.avis.fragments;

import android.database.CursorWrapper;
import android.view.View;
import android.widget.Toast;

import com.weldazo.avis.Avis;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.OTPStatusResponse;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.otpstatus.OtpStatusContentValues;
import com.weldazo.avis.provider.otpstatus.OtpStatusSelection;

import java.net.UnknownHostException;

final class OtpStatusCallback implements retrofit2.Callback<OTPStatusResponse> {
    final ERADetailFragment fragment;

    OtpStatusCallback(ERADetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<OTPStatusResponse> call, retrofit2.Response<OTPStatusResponse> response) {
        // Progress is hidden before the activity check, so it goes away even when the reply
        // arrives after the fragment has detached.
        fragment.progressLayout.setVisibility(View.GONE);
        // Every call below goes through requireActivity, which throws once the fragment is
        // detached, so a late reply stops here.
        if (fragment.getActivity() == null) return;
        ERAToken  eraToken = ((Avis) fragment.requireActivity().getApplication()).getERAToken();
        if (eraToken == null) {
            ((ERAActivity) fragment.requireActivity()).returnToDashboard();
            return;
        }
        EraSelection eraSelection = new EraSelection();
        // The ERA row must match both the number and the sub number from the token.
        eraSelection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
        EraCursor cursor = eraSelection.query(fragment.requireActivity().getContentResolver());
        // Only the first matching ERA row is used, and its id is the key for every OTP status row
        // written below.
        cursor.moveToFirst();

        if (response.code() == 200) {
            OTPStatusResponse otpStatusResponse = response.body();

            OtpStatusContentValues cv = new OtpStatusContentValues();
            cv.putEraId(cursor.getId());
            cv.putCustomerCode(otpStatusResponse.getCustomerCode());
            cv.putStartOtpFlag(otpStatusResponse.getStartOtpFlag());
            cv.putEndOtpFlag(otpStatusResponse.getEndOtpFlag());
            // Resend time is optional in the reply; when it is null it is left out of the values,
            // so the write does not set that column.
            if (otpStatusResponse.getResendTime() != null) {
                cv.putResendTime(otpStatusResponse.getResendTime());
            }

            OtpStatusSelection selection = new OtpStatusSelection();
            selection.eraId(cursor.getId());
            CursorWrapper cursorWrapper = selection.query(fragment.requireActivity().getContentResolver());
            cursorWrapper.moveToFirst();
            // A count below 1 means this ERA has no OTP status row yet, so the row is inserted;
            // otherwise the same selection updates it in place.
            if (cursorWrapper.getCount() < 1) {
                cv.insert(fragment.requireActivity().getContentResolver());
            } else {
                cv.update(fragment.requireActivity().getContentResolver(), selection);
            }
            cursorWrapper.close();

        } else if (response.code() == 202) {
            // A 202 reply carries the same fields as a 200 reply, but an existing row is left
            // untouched and only a missing one is created.
            OTPStatusResponse otpStatusResponse = response.body();

            OtpStatusContentValues cv = new OtpStatusContentValues();
            cv.putEraId(cursor.getId());
            cv.putCustomerCode(otpStatusResponse.getCustomerCode());
            cv.putStartOtpFlag(otpStatusResponse.getStartOtpFlag());
            cv.putEndOtpFlag(otpStatusResponse.getEndOtpFlag());
            if (otpStatusResponse.getResendTime() != null) {
                cv.putResendTime(otpStatusResponse.getResendTime());
            }

            OtpStatusSelection selection = new OtpStatusSelection();
            selection.eraId(cursor.getId());
            CursorWrapper cursorWrapper = selection.query(fragment.requireActivity().getContentResolver());
            cursorWrapper.moveToFirst();
            if (cursorWrapper.getCount() < 1) {
                cv.insert(fragment.requireActivity().getContentResolver());
            }
            cursorWrapper.close();

            // The toast text comes from the reply body rather than a fixed string.
            Toast.makeText(fragment.context, otpStatusResponse.getMessage(), Toast.LENGTH_SHORT).show();

        } else {

            // No usable body here, so placeholder values are stored: customer code -1 and zero for
            // both flags and the resend time.
            OtpStatusContentValues cv = new OtpStatusContentValues();
            cv.putEraId(cursor.getId());
            cv.putCustomerCode(-1L);
            cv.putStartOtpFlag(0);
            cv.putEndOtpFlag(0);
            cv.putResendTime(0);

            OtpStatusSelection selection = new OtpStatusSelection();
            selection.eraId(cursor.getId());
            CursorWrapper cursorWrapper = selection.query(fragment.requireActivity().getContentResolver());
            cursorWrapper.moveToFirst();
            if (cursorWrapper.getCount() < 1) {
                cv.insert(fragment.requireActivity().getContentResolver());
            }
            cursorWrapper.close();

            Toast.makeText(fragment.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

        // The ERA cursor stays open until all three branches have read its id.
        cursor.close();

        // The upload screen opens whatever code came back, including the error path above.
        QcUploadFragment uploadFragment = new QcUploadFragment();
        // A finished upload moves the trip on from secondary status 4.
        uploadFragment.setUploadListener(new QcUploadFragment.UploadListener() {
            @Override
            public void onQcUploaded() {
                fragment.advanceTrip();
            }
        });
        ((ERAActivity) fragment.getActivity()).showFragment(uploadFragment);
    }

    @Override
    public void onFailure(retrofit2.Call<OTPStatusResponse> call, Throwable t) {
        fragment.progressLayout.setVisibility(View.GONE);
        // UnknownHostException means the host name could not be resolved, which is reported as a
        // connection problem; every other failure gets the generic message.
        if (t instanceof UnknownHostException) {
            Toast.makeText(fragment.context, "Please check Internet connection", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
