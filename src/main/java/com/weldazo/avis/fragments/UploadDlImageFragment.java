package com.weldazo.avis.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.listener.BaseListener;
import com.weldazo.avis.model.ImageFile;
import com.weldazo.avis.model.UpdateDLRes;
import com.weldazo.avis.module.ImageUploader;
import com.weldazo.avis.util.AvisPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes a picture of the driving licence and one of the driver, and uploads both with
 * ImageUploader. On success the licence image path is kept in AvisPrefs (SignUpFragment needs it)
 * and the screen goes back.
 */
public class UploadDlImageFragment extends Fragment implements BaseListener, View.OnClickListener {

    private static final int REQUEST_DL = 1;
    private static final int REQUEST_PHOTO = 2;

    private ImageView dlImageView, photoImageView;
    private Button uploadButton;
    private ProgressBar progressBar;
    private TextView progressText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload_dl_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dlImageView = (ImageView) view.findViewById(R.id.dl_image_view);
        photoImageView = (ImageView) view.findViewById(R.id.photo_image_view);
        uploadButton = (Button) view.findViewById(R.id.upload_images_button);
        progressBar = (ProgressBar) view.findViewById(R.id.upload_progress);
        progressText = (TextView) view.findViewById(R.id.upload_progress_text);
        view.findViewById(R.id.capture_dl_button).setOnClickListener(this);
        view.findViewById(R.id.capture_photo_button).setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        showPreview(dlImageView, imageFile(REQUEST_DL));
        showPreview(photoImageView, imageFile(REQUEST_PHOTO));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_dl_button:
                capture(REQUEST_DL);
                break;
            case R.id.capture_photo_button:
                capture(REQUEST_PHOTO);
                break;
            case R.id.upload_images_button:
                upload();
                break;
            default:
                break;
        }
    }

    /** The camera answers with a bitmap in the "data" extra, or with a content Uri. */
    private void capture(int requestCode) {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.txt_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode != REQUEST_DL && requestCode != REQUEST_PHOTO)
                || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        File file = imageFile(requestCode);
        try {
            Bitmap bitmap = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            if (bitmap != null) {
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else if (data.getData() != null) {
                copy(data.getData(), file);
            } else {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        showPreview(requestCode == REQUEST_DL ? dlImageView : photoImageView, file);
    }

    private void upload() {
        File dl = imageFile(REQUEST_DL);
        File photo = imageFile(REQUEST_PHOTO);
        if (!dl.exists() || !photo.exists()) {
            Toast.makeText(getActivity(), R.string.txt_take_dl_and_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ImageFile> images = new ArrayList<>();
        images.add(new ImageFile("DL", dl));
        images.add(new ImageFile("PHOTO", photo));
        uploadButton.setEnabled(false);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText("0%");
        progressText.setVisibility(View.VISIBLE);
        ImageUploader.getInstance().uploadImages(
                ((Avis) getActivity().getApplication()).getImei(), images, this);
    }

    /** Upload progress in percent, from ImageUploader. */
    public void updateProgress(long progress) {
        if (!isAdded()) return;
        progressBar.setProgress((int) progress);
        progressText.setText(progress + "%");
    }

    /** Reply of the upload; null when it failed. */
    public void onUploadResult(UpdateDLRes res) {
        if (!isAdded()) return;
        uploadButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        if (res != null && res.getStatus() == 200) {
            AvisPrefs.getInstance(getActivity()).saveDownloadPath(imageFile(REQUEST_DL).getAbsolutePath());
            Toast.makeText(getActivity(), R.string.txt_upload_success, Toast.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStack();
        } else if (res != null && res.getMessage() != null) {
            Toast.makeText(getActivity(), res.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /** App-private picture file for the licence or the driver photo. */
    private File imageFile(int requestCode) {
        File dir = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        dir.mkdirs();
        return new File(dir, requestCode == REQUEST_DL ? "dl_image.jpg" : "driver_photo.jpg");
    }

    private void copy(Uri uri, File file) throws IOException {
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("no stream for " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static void showPreview(ImageView view, File file) {
        if (file.exists()) {
            view.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
    }
}
