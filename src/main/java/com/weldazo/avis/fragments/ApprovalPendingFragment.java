/*
 * Shows the waiting-for-approval screen inside LoginActivity and lets the driver poll the
 * registration status again. The Refresh button runs checkCurrentStatus, which shows
 * LoginActivity's loading and asks EraNotificationScheduler to check the device id held by the
 * Avis application. The answer comes back on the EventBus as a RegisterStatusEvent to onEvent.
 * onEvent moves on to LoginSelectionFragment on result status 5 and shows a pending toast on 2 or
 * 3. It then stores the status and tracking code and hides the loading. The bus subscription lasts
 * from onCreate to onDestroy, so results arrive only while the fragment exists.
 */
package com.weldazo.avis.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.weldazo.avis.Avis;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.events.RegisterStatusEvent;
import com.weldazo.avis.model.registration.RegisterStatusRes;
import com.weldazo.avis.model.registration.RegisterStatusResAll;
import com.weldazo.avis.module.EraNotificationScheduler;
import com.weldazo.avis.util.AppHelper;
import com.weldazo.avis.util.AvisPrefs;
import com.weldazo.avis.util.FleetTrackerUtils;

public class ApprovalPendingFragment extends Fragment {
    /**
     * Set in onViewCreated; the two text views show values read from the Avis application, not
     * from any status result.
     */
    TextView appVersionText, imeiText;
    Button uploadImageButton;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister in onDestroy; the subscription outlives the view, so onEvent
        // works only through the activity and never touches these view fields.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Result of EraNotificationScheduler.checkDeviceStatus. Every path that gets past the getActivity() check
     * ends by hiding the loading shown in checkCurrentStatus.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(RegisterStatusEvent event) {
        System.out.println("onEventCalled");
        // The event can arrive after getActivity() returns null; nothing is shown or saved then.
        if (getActivity() == null) return;
        RegisterStatusResAll registerStatus = event.registerStatus;
        // There are two status levels: 200 on the response wrapper sends control to the success
        // branch, and the inner result status then gives the registration state.
        if (registerStatus != null && registerStatus.getStatus() == 200) {
            RegisterStatusRes status = event.registerStatus.getResult();
            System.out.println("Status: " + status.getStatus());
            // Status 5 swaps in LoginSelectionFragment, but the status and tracking code below are
            // still saved after the swap.
            if (status.getStatus() == 5) {
                ((LoginActivity) getActivity()).showFragment(new LoginSelectionFragment());
            } else if (status.getStatus() == 2 || status.getStatus() == 3) {
                Toast.makeText(getActivity(), getString(R.string.your_request_is_pending_for_approval), Toast.LENGTH_LONG).show();
            }
            // Every result status is saved, including those other than 2, 3 and 5, which change
            // nothing on screen.
            AvisPrefs.getInstance(getActivity()).saveLastRegStatus(status.getStatus());
            FleetTrackerUtils.saveFleetCode(getActivity(), status.getTrackingCode());
        } else if (event.registerStatus != null && event.registerStatus.getStatus() == 700) {
            // Code 700 shows the response's own message; the string concatenation prints "null" if
            // the message is null.
            Toast.makeText(getActivity(), "" + event.registerStatus.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }

        if (getActivity() != null) ((LoginActivity) getActivity()).hideLoading();

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        appVersionText = (TextView) view.findViewById(R.id.app_version);
        imeiText = (TextView) view.findViewById(R.id.imei_number_text);
        uploadImageButton = (Button) view.findViewById(R.id.changeUploadImage);
        Button refreshStatusButton = (Button) view.findViewById(R.id.refreshStatus);

        uploadImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) ((LoginActivity) getActivity()).showFragment(new UploadDlImageFragment());
            }
        });

        refreshStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCurrentStatus();
            }
        });

        if (getActivity() != null) {
            // The app_version view shows getMapToken() only when it is non-null; otherwise it
            // keeps the layout's text.
            imeiText.setText(((Avis) getActivity().getApplication()).getImei());
            if (((Avis) getActivity().getApplication()).getMapToken() != null) {
                appVersionText.setText("" + ((Avis) getActivity().getApplication()).getMapToken());
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                   Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_approval_pending, viewGroup, false);
    }

    private void checkCurrentStatus() {
        try {
            // Any exception here is printed and swallowed, so a failed check shows nothing to the
            // driver.
            if (getActivity() != null) {
                String uuid = ((Avis) getActivity().getApplication()).getImei();
                if (AppHelper.isNetworkConnected(getActivity())) {
                    // Loading is shown only when a request goes out, so onEvent's hideLoading
                    // matches it; without a network only a toast appears.
                    if(getActivity()!=null) ((LoginActivity) getActivity()).showLoading();
                    EraNotificationScheduler.getInstance().checkDeviceStatus(uuid);
                } else {
                    Toast.makeText(getActivity(), R.string.txt_no_internet, Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
