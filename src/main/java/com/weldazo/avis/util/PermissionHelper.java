/*
 * Checks and requests Android runtime permissions, choosing each permission set by API level in
 * four bands: up to 28 (P), 29 (Q), 30 to 32 (up to S_V2), and 33 and above. The has methods only
 * read the current grant state. The request methods start the system dialog, and the outcome
 * arrives later in the activity's onRequestPermissionsResult under the request code passed here.
 * Fixed codes are 10 for location, 11 for storage, and 12 for both phone state and notifications,
 * while requestAllPermissions uses the caller's code. In every request method that checks
 * shouldShowRequestPermissionRationale, both branches make the same request, so the check does not
 * change what is asked.
 */
package com.weldazo.avis.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_PHONE_NUMBERS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public final class PermissionHelper {

    /**
     * True only when both coarse and fine location are granted; background location is not
     * checked.
     */
    public static boolean hasLocationPermissions(Context context) {
        int coarseLocationPermission = ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION);
        int fineLocationPermission = ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION);
        return (coarseLocationPermission == PackageManager.PERMISSION_GRANTED && fineLocationPermission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns true only if every permission of the current API band is granted; these four are
     * read for all bands, though each band decides which of them count.
     */
    public static boolean hasAllPermissions(Context context) {
        int locationPermissionCoarse = ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION);
        int locationPermissionFine = ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION);
        int storagePermission = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        int phoneStatePermission = ContextCompat.checkSelfPermission(context, READ_PHONE_STATE);

        // Up to API 28: coarse and fine location, phone state and external storage write.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            return (locationPermissionCoarse == PackageManager.PERMISSION_GRANTED) && (locationPermissionFine == PackageManager.PERMISSION_GRANTED)
                    && (phoneStatePermission == PackageManager.PERMISSION_GRANTED) && (storagePermission == PackageManager.PERMISSION_GRANTED);
            //Check for background location permission only in higher versions
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // API 29 adds background location, which exists as a separate permission from this
            // level.
            int backgroundLocationPermission = ContextCompat.checkSelfPermission(context, ACCESS_BACKGROUND_LOCATION);
            // e.g. a device on API 29 with foreground location but no background location gets
            // false.
            return (locationPermissionCoarse == PackageManager.PERMISSION_GRANTED) && (locationPermissionFine == PackageManager.PERMISSION_GRANTED)
                    && (phoneStatePermission == PackageManager.PERMISSION_GRANTED) && (storagePermission == PackageManager.PERMISSION_GRANTED)
                    && (backgroundLocationPermission == PackageManager.PERMISSION_GRANTED);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // API 30 to 32: location including background, phone numbers, phone state and read
            // external storage; the write-storage result is not part of this check.
            int phoneNumbersPermission = ContextCompat.checkSelfPermission(context, READ_PHONE_NUMBERS);
            int backgroundLocationPermission = ContextCompat.checkSelfPermission(context, ACCESS_BACKGROUND_LOCATION);
            int readStoragePermission = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE);
            return (locationPermissionCoarse == PackageManager.PERMISSION_GRANTED) && (locationPermissionFine == PackageManager.PERMISSION_GRANTED)
                    && (phoneNumbersPermission == PackageManager.PERMISSION_GRANTED) && (phoneStatePermission == PackageManager.PERMISSION_GRANTED)
                    && (readStoragePermission == PackageManager.PERMISSION_GRANTED) && (backgroundLocationPermission == PackageManager.PERMISSION_GRANTED);
        } else {
            int phoneNumbersPermission = ContextCompat.checkSelfPermission(context, READ_PHONE_NUMBERS);
            int backgroundLocationPermission = ContextCompat.checkSelfPermission(context, ACCESS_BACKGROUND_LOCATION);
            // API 33 and above: READ_MEDIA_IMAGES takes the place of read storage, and
            // POST_NOTIFICATIONS must also be granted.
            int readStoragePermission = ContextCompat.checkSelfPermission(context, READ_MEDIA_IMAGES);
            int notification = ContextCompat.checkSelfPermission(context, POST_NOTIFICATIONS);
            // e.g. on API 34 with every permission but POST_NOTIFICATIONS granted, the method
            // returns false.
            return (locationPermissionCoarse == PackageManager.PERMISSION_GRANTED) && (locationPermissionFine == PackageManager.PERMISSION_GRANTED)
                    && (phoneStatePermission == PackageManager.PERMISSION_GRANTED) && (backgroundLocationPermission == PackageManager.PERMISSION_GRANTED)
                    && (readStoragePermission == PackageManager.PERMISSION_GRANTED) && (phoneNumbersPermission == PackageManager.PERMISSION_GRANTED)
                    && (notification == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Asks for coarse and fine location with request code 10; only on API 29 is background
     * location asked in the same request.
     */
    public static void requestLocationPermissions(Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_COARSE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                        10);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // From API 30 the else branch leaves background location out, asking only for
                // foreground location.
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION},
                        10);
            } else {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                        10);
            }
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                        10);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION},
                        10);
            } else {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                        10);
            }
        }
    }

    /**
     * Requests the notification permission on API 33 and above
     */
    public static void requestNotificationPermission(Activity activity) {
        // Below API 33 nothing is requested, since POST_NOTIFICATIONS only exists from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, POST_NOTIFICATIONS)) {
                // Code 12 is also used by requestPhoneStatePermission, so a result handler must
                // look at the returned permission names to tell the two apart.
                activity.requestPermissions(new String[]{POST_NOTIFICATIONS}, 12);
            } else {
                activity.requestPermissions(new String[]{POST_NOTIFICATIONS}, 12);
            }
        }
    }


    /**
     * Requests the broad permission set for the current API band, with results reported under
     * permissionRequestId.
     */
    public static void requestAllPermissions(Activity activity, int permissionRequestId) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_COARSE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_FINE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_PHONE_STATE)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE)) {

            // Up to API 28: location, phone state and external storage write.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                        permissionRequestId);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // API 29: background location is added.
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                        permissionRequestId);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                // API 30 to 32: phone numbers and read external storage replace write storage;
                // background location is not in this request.
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, READ_PHONE_NUMBERS, READ_PHONE_STATE, READ_EXTERNAL_STORAGE},
                        permissionRequestId);
            } else {
                // API 33 and above: notifications and READ_MEDIA_IMAGES instead of external
                // storage.
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, POST_NOTIFICATIONS, READ_PHONE_NUMBERS, READ_PHONE_STATE, READ_MEDIA_IMAGES},
                        permissionRequestId);
            }
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                        permissionRequestId);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                        permissionRequestId);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, READ_PHONE_NUMBERS, READ_PHONE_STATE, READ_EXTERNAL_STORAGE},
                        permissionRequestId);
            } else {
                activity.requestPermissions(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, POST_NOTIFICATIONS, READ_PHONE_NUMBERS, READ_PHONE_STATE, READ_MEDIA_IMAGES}, permissionRequestId);
            }
        }
    }

    /**
     * Requests the phone state permission, and phone numbers above API 29
     */
    public static void requestPhoneStatePermission(Activity activity) {
        // Up to API 29 only phone state is asked; from API 30 phone numbers is asked too, with no
        // rationale check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_PHONE_STATE)) {
                activity.requestPermissions(new String[]{READ_PHONE_STATE}, 12);
            } else {
                activity.requestPermissions(new String[]{READ_PHONE_STATE}, 12);
            }
        } else {
            activity.requestPermissions(new String[]{READ_PHONE_STATE, READ_PHONE_NUMBERS}, 12);
        }
    }

    /**
     * Requests the storage permissions fitting the API level
     */
    public static void requestStoragePermission(Activity activity) {
        // Up to API 29: write and read external storage.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_EXTERNAL_STORAGE)) {
                // Code 11 identifies storage results in onRequestPermissionsResult for every band.
                activity.requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                        11);
            } else {
                activity.requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                        11);
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // API 30 to 32: read external storage only.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_EXTERNAL_STORAGE)) {
                activity.requestPermissions(new String[]{READ_EXTERNAL_STORAGE},
                        11);
            } else {
                activity.requestPermissions(new String[]{READ_EXTERNAL_STORAGE},
                        11);
            }
        } else {
            // API 33 and above: READ_MEDIA_IMAGES instead of external storage.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_MEDIA_IMAGES)) {
                activity.requestPermissions(new String[]{READ_MEDIA_IMAGES},
                        11);
            } else {
                activity.requestPermissions(new String[]{READ_MEDIA_IMAGES},
                        11);
            }
        }
    }
}
