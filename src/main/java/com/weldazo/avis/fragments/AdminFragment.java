/*
 * Runs the admin screen: it shows the device IMEI and map/navigation version text, lets the user
 * check for an app update, install or delete the downloaded APK, and request a tracking code. The
 * views are inflated once and reused. Each onCreateView registers with EventBus and binds to
 * DownloadService and GetTrackingDataService, and onDestroyView undoes both. Download progress
 * arrives as ProgressUpdate events on the main thread and drives the download, progress and button
 * layouts. The tracking result comes back through a Messenger to trackingHandler, which saves host
 * and port and schedules the tracker alarm.
 */
package com.weldazo.avis.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.weldazo.avis.AdminActivity;
import com.weldazo.avis.AvisFileProvider;
import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.CodeInfo;
import com.weldazo.avis.model.ProgressUpdate;
import com.weldazo.avis.services.DownloadService;
import com.weldazo.avis.services.GetTrackingDataService;
import com.weldazo.avis.util.FleetTrackerUtils;
import com.weldazo.avis.util.UpdateChecker;
import com.weldazo.avis.util.VersionPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * Handles clicks for the update, install, delete and update-code buttons, as well as the
 * restrictions view, which falls through to the default case.
 */
public class AdminFragment extends Fragment implements View.OnClickListener {


    /**
     * Cached across view recreations; once non-null, every view field below has already been
     * looked up and wired.
     */
    View rootView = null;
    TextView appVersionText;
    TextView navAppVersionText;
    TextView progressInfoText;
    View downloadLayout,
            progressLayout,
            buttonLayout;
    View installApkButton,
            deleteApkButton,
            appUpdateButton;

    ProgressBar downloadProgressBar;

    /**
     * Set only by downloadConnection; downloadBound is true from connection until disconnect or
     * unbind.
     */
    DownloadService downloadService;
    boolean downloadBound = false;

    GetTrackingDataService trackingService;
    boolean trackingBound = false;

    /**
     * Records that bindService was called, so onDestroyView calls unbindService only once per
     * bind; unbinding a connection that is not bound throws IllegalArgumentException.
     */
    private boolean downloadBindRequested = false;
    private boolean trackingBindRequested = false;


    EditText fleetCodeText;
    Button updateCodeButton;
    public AdminFragment() {
        // this handler is created but never kept
        new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (isAdded()) {
                    // Message what 0 shows the host activity's progress indicator and 1 hides it;
                    // the host must be an AdminActivity for the cast to succeed.
                    if (msg.what == 0) {
                        ((AdminActivity) getActivity()).showProgress();
                    } else if (msg.what == 1) {
                        ((AdminActivity) getActivity()).hideProgress();
                    }
                }
            }
        };
    }

    /**
     * When connected, disables the update button while the service reports a download in progress,
     * so a second check cannot start.
     */
    ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            downloadService = binder.getService();
            downloadBound = true;

            // appUpdateButton is assigned in onCreateView before bindService is called, so it is
            // set by the time this callback runs.
            if (downloadService != null && downloadService.downloading){
                appUpdateButton.setEnabled(false);
            }else{
                appUpdateButton.setEnabled(true);
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            downloadBound = false;
        }
    };

    /**
     * Mirrors downloadConnection: the update-code button stays disabled while the tracking service
     * is busy.
     */
    ServiceConnection trackingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            GetTrackingDataService.TrackingDataBinder binder = (GetTrackingDataService.TrackingDataBinder) service;
            trackingService = binder.getService();
            trackingBound = true;

            if (trackingService != null && trackingService.busy){
                updateCodeButton.setEnabled(false);
            }else{
                updateCodeButton.setEnabled(true);
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            trackingBound = false;
        }
    };

    /**
     * Receives the tracking service's reply through the Messenger created in onClick, with the
     * result code in arg1. It uses the Looper of the thread that constructs the fragment.
     */
    private Handler trackingHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // Re-enables the button that the update_code click disabled, whatever the result.
            updateCodeButton.setEnabled(true);

            int messageId = R.string.invalid_tracking_code;

            // Maps arg1 to a message: -1 means not assigned, 1 or 2 means success, -2 is a generic
            // failure, and any other value means an invalid code.
            switch (msg.arg1) {
                case -1:
                    //code not assigned to Imei on server
                    messageId = R.string.tracking_code_not_assigned;
                    break;

                case 2:
                case 1:
                    if (isAdded()) {
                        // Success is only reported if the fragment is attached and the stored
                        // fleet code decodes; otherwise messageId keeps its initial invalid-code
                        // value.
                        CodeInfo info = FleetTrackerUtils.decodeCodeInfo(getActivity(), FleetTrackerUtils.getFleetCode(getActivity()));
                        if (info != null) {
                            //save host and port
                            SharedPreferences prefs = getActivity().getSharedPreferences("zalritro_fleet", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putInt("host", info.hostIp);
                            edit.putInt("port", info.port);
                            edit.apply();
                            FleetTrackerUtils.scheduleTrackerAlarm(getActivity());
                            messageId = R.string.tracking_service_started;
                        }
                    }
                    break;
                case -2:
                    messageId = R.string.something_went_wrong;
                    break;
                default:
                    messageId = R.string.invalid_tracking_code;
                    break;
            }
            // Skipped when the fragment is detached, because getActivity would then be null.
            if (isAdded()) {
                Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Builds Downloads/<app_name>/<app_name>_<version>.apk; for example, if app_name is X and the
     * stored version is 5, the file is Downloads/X/X_5.apk.
     */
    private void installDownloadedApk(){
        String filename = getResources().getString(R.string.app_name) + "_" + VersionPrefs.getInstance(getActivity()).getVersionNumber() + ".apk";
        File destination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name));
        File file = new File(destination.getAbsolutePath(), filename);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses a FileProvider content URI; the read-permission flag lets the package installer
        // open it, and NEW_TASK starts it in its own task.
        intent.setDataAndType(FileProvider.getUriForFile(getActivity(), AvisFileProvider.authority(getActivity()), file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getActivity().startActivity(intent);
    }

    /**
     * Returns true for a missing path. Contents are deleted before the directory, and deletion
     * stops at the first failure, returning false and leaving the remaining children in place.
     */
    public boolean deleteRecursively(File pathToDelete) {
        if (!pathToDelete.exists()) {
            return true;
        }

        if (!pathToDelete.isDirectory()) {
            return pathToDelete.delete();
        }

        String[] children = pathToDelete.list();

        // If list() returns null, only the final delete of the directory itself is attempted.
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                File child = new File(pathToDelete, children[i]);
                if (child.isDirectory()) {
                    if (!deleteRecursively(child)) {
                        return false;
                    }
                } else {
                    if (!child.delete()) {
                        return false;
                    }
                }
            }
        }

        return pathToDelete.delete();
    }

    /**
     * The first call inflates and wires the views; later calls reuse rootView. The binds and the
     * EventBus registration run on every call, matched by onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.admin_layout, container, false);
            appUpdateButton = rootView.findViewById(R.id.app_update_button);
            downloadLayout = rootView.findViewById(R.id.download_layout);
            progressInfoText = (TextView) rootView.findViewById(R.id.progress_info);
            progressLayout = rootView.findViewById(R.id.progress_layout);
            installApkButton = rootView.findViewById(R.id.install_apk_button);
            installApkButton.setOnClickListener(this);
            deleteApkButton = rootView.findViewById(R.id.delete_apk_button);
            deleteApkButton.setOnClickListener(this);
            downloadProgressBar = (ProgressBar) rootView.findViewById(R.id.download_status_progressBar);
            buttonLayout = rootView.findViewById(R.id.button_layout);
            appUpdateButton.setOnClickListener(this);

            rootView.findViewById(R.id.enable_disable_restrictions).setOnClickListener(this);
            TextView imeiTextView = ((TextView) rootView.findViewById(R.id.imei_number_text));
            imeiTextView.setText(((Avis) getActivity().getApplication()).getImei());

            fleetCodeText = (EditText) rootView.findViewById(R.id.fleet_code_text);
            fleetCodeText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            // The stored fleet code is only copied into the field when it has more than one
            // non-blank character.
            if (FleetTrackerUtils.getFleetCode(getActivity()) != null &&
                    FleetTrackerUtils.getFleetCode(getActivity()).trim().length() > 1) {
                fleetCodeText.setText(FleetTrackerUtils.getFleetCode(getActivity()) + "");
            }
            fleetCodeText.setVisibility(View.GONE);
            fleetCodeText.setEnabled(false);

            updateCodeButton = (Button) rootView.findViewById(R.id.update_code);
            updateCodeButton.setOnClickListener(this);

            appVersionText = (TextView) rootView.findViewById(R.id.app_version);
            navAppVersionText = (TextView) rootView.findViewById(R.id.nav_app_version);
            if (((Avis) getActivity().getApplication()).getMapToken() != null) {
                appVersionText.setText(((Avis) getActivity().getApplication()).getMapToken() + "");
            }
            if (((Avis) getActivity().getApplication()).getNavToken() != null) {
                navAppVersionText.setText(String.format(getString(R.string.map_version_info),
                        ((Avis) getActivity().getApplication()).getNavToken() + ""));
            }else {
                navAppVersionText.setText(String.format(getString(R.string.map_version_info),
                        "Not Installed"));
            }
        } else {

            // A view can have only one parent, so the cached view is detached from its old
            // container before being returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }

        EventBus.getDefault().register(this);
        // Flag 0 means the service is not created here; the connection fires only once the service
        // is running.
        getActivity().bindService(new Intent(getActivity(), DownloadService.class), downloadConnection, 0);
        downloadBindRequested = true;
        getActivity().bindService(new Intent(getActivity(), GetTrackingDataService.class), trackingConnection, 0);
        trackingBindRequested = true;
        return rootView;
    }

    /**
     * Undoes exactly what onCreateView set up, using the request flags so each bind is released
     * once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (downloadBindRequested) {
            getActivity().unbindService(downloadConnection);
            downloadBound = false;
            downloadBindRequested = false;
        }

        if (trackingBindRequested) {
            getActivity().unbindService(trackingConnection);
            trackingBound = false;
            trackingBindRequested = false;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-reads the bound download service's state so the update button reflects a download that
     * started or ended while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (downloadService != null && downloadService.downloading & downloadBound) {
            appUpdateButton.setEnabled(false);
        } else {
            appUpdateButton.setEnabled(true);
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_update_button:
                //check for app updates
                view.setEnabled(false);
                UpdateChecker updateChecker = new UpdateChecker(getActivity());
                updateChecker.checkForUpdate();
                buttonLayout.setVisibility(View.VISIBLE);

                // Install and delete remain disabled until a download completes.
                installApkButton.setEnabled(false);
                deleteApkButton.setEnabled(false);

                break;
            case R.id.delete_apk_button:
                // Removes the whole app folder under Downloads, then asks the media scanner to
                // rescan the path so removed files leave the media index; a scan failure does not
                // stop the UI reset.
                File destination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name));
                deleteRecursively(destination);
                try {
                    MediaScannerConnection.scanFile(getActivity(), new String[]{
                            destination.getAbsolutePath()
                    }, null, null);
                }catch (Exception e){

                }
                downloadLayout.setVisibility(View.GONE);
                appUpdateButton.setEnabled(true);

                break;
            case R.id.install_apk_button:
                //trigger installation
                installDownloadedApk();
                break;

            case R.id.update_code:
                // Disabled until trackingHandler receives the service's reply.
                view.setEnabled(false);
                Toast.makeText(getActivity(), R.string.getting_tracking_code, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), GetTrackingDataService.class);
                // The service replies by sending a Message through this Messenger, carrying the
                // result code in arg1.
                Messenger messenger = new Messenger(trackingHandler);
                intent.putExtra("messenger", messenger);
                getActivity().startService(intent);
                break;

            default:
                break;
        }

    }


    /**
     * A complete event enables install and delete and starts installation right away. An error
     * event deletes partial files and re-enables the update button. Any other event is an
     * in-progress update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ProgressUpdate progressUpdate) {
        if (downloadLayout.getVisibility() != View.VISIBLE) {
            downloadLayout.setVisibility(View.VISIBLE);
        }
        if (progressUpdate.isDownload_complete()) {

            installApkButton.setEnabled(true);
            deleteApkButton.setEnabled(true);
            buttonLayout.setVisibility(View.VISIBLE);

            progressLayout.setVisibility(View.GONE);

            appUpdateButton.setEnabled(false);
            //anticipate installation
            installDownloadedApk();

        } else if (progressUpdate.isError_occured()) {

            Toast.makeText(getActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
            File destination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name));
            deleteRecursively(destination);
            try {
                MediaScannerConnection.scanFile(getActivity(), new String[]{
                        destination.getAbsolutePath()
                }, null, null);
            }catch (Exception e){

            }

            downloadLayout.setVisibility(View.GONE);

            buttonLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);

            appUpdateButton.setEnabled(true);

            installApkButton.setEnabled(false);
            deleteApkButton.setEnabled(true);

        } else {
            appUpdateButton.setEnabled(false);
        }
        // Only in-progress events update the bar and the text; for example, progress 42 shows "42
        // %".
        if (!progressUpdate.isDownload_complete() && !progressUpdate.isError_occured()) {
            if (progressLayout.getVisibility() != View.VISIBLE) {
                progressLayout.setVisibility(View.VISIBLE);
            }

            installApkButton.setEnabled(false);
            deleteApkButton.setEnabled(false);
            downloadProgressBar.setProgress(progressUpdate.getProgress());
            progressInfoText.setText(progressUpdate.getProgress() + " %");
        }
    }

}
