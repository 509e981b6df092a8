/*
 * Shows a dialog with one button that launches the camera to photograph a toll slip. On click, the
 * destination URI is chosen first: a file in the app's external Pictures/<app_name> folder on API
 * 29 and below, or a new MediaStore Files entry under Documents/<app_name> on later versions. That
 * URI is stored in photoUri and passed to the camera. onActivityResult, matching request code 101,
 * reports the URI to the PhotoCaptureListener on success, or reports a cancellation otherwise.
 */
package com.weldazo.avis.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.weldazo.avis.driver.R;

import java.io.File;

public class TollSlipPhotoDialog extends DialogFragment implements View.OnClickListener{

    private PhotoCaptureListener captureListener;
    private Uri photoUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used in onClick.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // photoUri exists only in memory, so it is null if the MediaStore insert returned
                // null or the click never ran in this instance.
                if(photoUri != null && captureListener != null){
                    captureListener.onPhotoCaptured(photoUri);
                }else{
                    Toast.makeText(getActivity(),"Please try again",Toast.LENGTH_SHORT).show();
                }

            }else if (resultCode == Activity.RESULT_CANCELED){
                if(captureListener != null){
                    captureListener.onPhotoCancelled();
                }
                Toast.makeText(getActivity()," Picture was not taken ",Toast.LENGTH_SHORT).show();
            }else{
                if(captureListener != null){
                    captureListener.onPhotoCancelled();
                }
                Toast.makeText(getActivity()," Picture was not taken ",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_TITLE,0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        if(getDialog().getWindow() != null) {
            // requestFeature must be called before the dialog content is set, which is why it
            // happens here, before the layout is returned.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.avis_dialog_bg);
        }
        return inflater.inflate(R.layout.take_pic_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.take_toll_slip_photo).setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.take_toll_slip_photo){
            // The millisecond timestamp keeps each file name distinct from earlier captures.
            String fileName = "Avis_Toll_"+System.currentTimeMillis()+".jpg";
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                File storageDir = new File(getContext().getExternalFilesDir
                        (Environment.DIRECTORY_PICTURES), getString(R.string.app_name) );
                // Creates the folder if it is missing; does nothing if it already exists.
                storageDir.mkdirs();
                photoUri = Uri.fromFile(new File(storageDir,
                        fileName));
            } else {
                ContentResolver resolver = getContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                String relativeLocation = Environment.DIRECTORY_DOCUMENTS + File.separator + getString(R.string.app_name);
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
                // Inserts an entry with the given display name and relative path into the external
                // Files collection and returns its URI for the camera to write to.
                photoUri = resolver.insert(MediaStore.Files
                        .getContentUri("external"), contentValues);
            }

            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT, the camera writes the full image to photoUri instead of returning
            // a thumbnail in the result.
            i.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
            startActivityForResult(i,101);
        }
    }

    public void setCaptureListener(PhotoCaptureListener listener){
        this.captureListener = listener;
    }


    /**
     * onPhotoCaptured gets the URI the camera wrote to; onPhotoCancelled fires on any result other
     * than OK.
     */
    public interface PhotoCaptureListener {
        void onPhotoCancelled();
        void onPhotoCaptured(Uri uri);
    }

}
