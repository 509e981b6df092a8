/*
 * Guest landing screen. Its view is built once: the first era row with status 3 supplies the guest
 * name for the greeting, and the future-requirement button shows only when that row's
 * new-requirement flag is "Y". Without such a row it shows a generic greeting and finishes the
 * activity. Buttons, and a view_id extra on the launching intent, open FeedbackFormFragment or
 * FlightTimeFragment through GuestViewActivity.showFragment. When a child screen returns RESULT_OK
 * under request code 21 or 15, the host activity finishes with RESULT_OK as well.
 */
package com.weldazo.avis.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldazo.avis.GuestViewActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;

public class GuestViewFragment extends Fragment implements View.OnClickListener {

    /**
     * Cached across onCreateView calls, so the inflated layout and its listeners are reused when
     * the fragment's view is requested again.
     */
    private View rootView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result or request code is ignored and the activity stays open.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == 21
                || requestCode == 15)) {
            try {
                Intent returnIntent = new Intent();
                if (getActivity() != null) {
                    // The Intent is empty, so only the result code reaches the caller.
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates and fills the view. Later calls take the else branch and
        // return the cached one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.guest_view, container, false);
            rootView.findViewById(R.id.future_requirement_button)
                    .setOnClickListener(this);
            EraSelection eraSelection = new EraSelection();
            eraSelection.status(3);

            EraCursor cursor = eraSelection.query(getActivity()
                    .getContentResolver());
            // The return of moveToFirst is unused; getCount() decides the branch, and the getters
            // below read this first row.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {

                ((TextView) rootView.findViewById(R.id.welcome_message_guest))
                        .setText("Welcome " + cursor.getGuestName() + "!");
                String isFutureRequirement = cursor.getNewRequirement();

                // A null flag leaves the button at whatever visibility the layout gives it.
                if (isFutureRequirement != null) {
                    if (isFutureRequirement
                            .equalsIgnoreCase("Y")) {
                        rootView.findViewById(R.id.future_requirement_button)
                                .setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.future_requirement_button)
                                .setVisibility(View.GONE);
                    }
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }

                rootView.findViewById(R.id.feedback_button).setOnClickListener(this);
                // 0 is the default when the launching intent has no view_id extra, and means no
                // screen opens automatically.
                int signatureViewID = getActivity().getIntent()
                        .getIntExtra("view_id", 0);
                if (signatureViewID != 0) {
                    if (signatureViewID == R.id.signature_feedback_button) {
                        ((GuestViewActivity) getActivity())
                                .showFragment(new FeedbackFormFragment());
                    } else if (signatureViewID == R.id.signature_future_requirement_button) {
                        // The flight-time screen opens only if the flag made the button visible,
                        // so this route keeps the "Y" rule.
                        if (rootView
                                .findViewById(R.id.future_requirement_button)
                                .getVisibility() == View.VISIBLE) {
                            ((GuestViewActivity) getActivity())
                                    .showFragment(new FlightTimeFragment());
                        }
                    } else if (signatureViewID == 21) {
                        ((GuestViewActivity) getActivity())
                                .showFragment(new FeedbackFormFragment());
                    }
                }
            } else {
                ((TextView) rootView.findViewById(R.id.welcome_message_guest))
                        .setText("Welcome Guest!");
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                // With no status-3 row the host activity finishes without a result being set here.
                getActivity().finish();
            }
        } else {
            // A reused view may still sit in its previous container. Detaching it avoids Android's
            // IllegalStateException for a child that already has a parent when it is returned
            // again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each click swaps in a fresh fragment instance.
        switch (v.getId()) {
            case R.id.feedback_button:
                ((GuestViewActivity) getActivity())
                        .showFragment(new FeedbackFormFragment());
                break;

            case R.id.future_requirement_button:
                ((GuestViewActivity) getActivity())
                        .showFragment(new FlightTimeFragment());
                break;
        }
    }

}
