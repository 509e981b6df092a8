/*
 * Screen that collects five quality-check photos, one per card in a two-column grid, and uploads
 * them together in one multipart request. Tapping a card calls launchCamera with the card's
 * position. launchCamera creates a target Uri, stores it in captureUri and starts the camera with
 * the position as request code. onActivityResult reads that shared captureUri, shrinks the photo
 * with compressImage, overwrites the file and records it on the matching QcModel. uploadImages
 * sends only when every slot holds a file, and since captureUri is a single field, only one
 * capture can be pending at a time.
 */
package com.weldazo.avis.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weldazo.avis.Avis;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.adapter.QcCardAdapter;
import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.databinding.QcFragmentBinding;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.QcModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QcUploadFragment extends Fragment
{

    /**
     * Set in onCreateView; onViewCreated and uploadImages read it, so both need the view to exist.
     */
    QcFragmentBinding binding;
    /**
     * Five slots whose list index equals the adapter position and the request code; kept on the
     * fragment instance, so photos already taken survive a rebuilt view.
     */
    private final ArrayList<QcModel> qcModels = new ArrayList<>();
    private QcCardAdapter adapter;

    /**
     * Target of the capture in flight, written by launchCamera and read by onActivityResult; null
     * until the first launch.
     */
    private Uri captureUri = null;

    /**
     * slotNo is the card position, 0 to 4; it goes into the file name and becomes the request
     * code, so the result can be matched to its slot. The timestamp stops repeated captures of one
     * slot from sharing a name.
     */
    final void launchCamera(final int slotNo) {
        String imageName = "Fleet_QC_" + slotNo + "_" + System.currentTimeMillis() + ".jpg";

        // Up to API 29 the photo goes to the app-specific external pictures folder, in a subfolder
        // named after the app, and is addressed by a file Uri; later versions insert a MediaStore
        // row under Documents and use the content Uri it returns.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));

            // Creates the subfolder on first use; the result is ignored, and an existing folder is
            // fine.
            file.mkdirs();

            captureUri = Uri.fromFile(new File(file, imageName));
        } else {
            ContentResolver resolver = getContext().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/" + getString(R.string.app_name));

            // If insert returns null, captureUri stays null and onActivityResult skips the result.
            captureUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size image to this Uri instead of returning a thumbnail in
        // the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(intent, slotNo);
    }

    /**
     * Returns a copy of the image at imagePath scaled to fit 612 by 816, drawn through a centered
     * scale matrix and turned upright from its EXIF orientation. It decodes twice, bounds first
     * and then a subsampled bitmap, so a large photo is not loaded at full size.
     */
    public final Bitmap compressImage(String imagePath) {
        Bitmap bmp = null;

//decode to bitmap************************************************************************
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so bmp is
        // null at this point.
        options.inJustDecodeBounds = true;
        bmp = BitmapFactory.decodeFile(imagePath, options);

        //get size of image*****************************************************************
        File file = new File(imagePath);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        //max Height and width values of the compressed image is taken as 816x612***********
        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // Width over height; 3/4 is the ratio of the 612 by 816 target.
        float imgRatio = (float) actualWidth / actualHeight;

        //width and height values are set maintaining the aspect ratio of the image********
        if (actualHeight > maxHeight || actualWidth > maxWidth || (file.length() / 1024) > 60) {
            // Narrower than 3:4 fixes the height at 816, so 1000x3000 becomes 272x816; wider fixes
            // the width at 612, so 4000x3000 becomes 612x459; exactly 3:4 takes 612x816.
            if (imgRatio < 3.0f / 4.0f) {
                actualWidth = (int) ((maxHeight / actualHeight) * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > 3.0f / 4.0f) {
                actualHeight = (int) ((maxWidth / actualWidth) * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }
//setting inSampleSize value allows to load a scaled down version of the original image*
        options.inSampleSize = 1;
        // Takes the smaller of the rounded height and width ratios: 3000x4000 to 612x816 gives
        // round(4.90) = 5 on both axes.
        if (options.outHeight > actualHeight || options.outWidth > actualWidth) {
            final int heightRatio = Math.round((float) options.outHeight / (float) actualHeight);
            final int widthRatio = Math.round((float) options.outWidth / (float) actualWidth);
            options.inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }


        // Raises the sample size until the decoded pixel count is at most twice the target; for
        // 3000x4000 at size 5, 12,000,000 / 25 = 480,000 is already under 612 * 816 * 2 = 998,784.
        final float totalPixels = options.outWidth * options.outHeight;
        final float totalReqPixelsCap = actualWidth * actualHeight * 2;

        while (totalPixels / (options.inSampleSize * options.inSampleSize) > totalReqPixelsCap) {
            options.inSampleSize++;
        }
        //inJustDecodeBounds set to false to load the actual bitmap*******************************
        options.inJustDecodeBounds = false;
        //this options allow android to claim the bitmap memory if it runs low on memory**********
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[16 * 1024];


        try {//load the bitmap from its path********************************************************
            bmp = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }


        Bitmap scaledBitmap = null;
        try {//create a scaled bitmap object to create a new bitmap with different width/ height***
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }


        // After the second decode, outWidth and outHeight hold the subsampled size, so these
        // ratios map the decoded bitmap onto the target; 600x800 to 612x816 gives 1.02 on both
        // axes.
        final float ratioX = actualWidth / (float) options.outWidth;
        final float ratioY = actualHeight / (float) options.outHeight;
        final float middleX = actualWidth / 2.0f;
        final float middleY = actualHeight / 2.0f;

        final Matrix scaleMatrix = new Matrix();
        // Scaling about the target's center, with bmp drawn centered on that point, makes the
        // scaled image fill the new bitmap.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        final Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//check image orientation and set to portrait**************************************************
        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);

            // EXIF orientations 6, 3 and 8 need turns of 90, 180 and 270 degrees; any other value,
            // including the default 0 when the tag is missing, leaves the matrix as identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // A 90 or 270 degree turn swaps width and height, so a 612x816 result comes back as
            // 816x612.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating bitmap
        } catch (IOException e) {
            // If the EXIF data cannot be read, the scaled bitmap is returned without rotation.
            e.printStackTrace();
        }

        return scaledBitmap;
    }

    /**
     * Sends all five photos only when every slot has a file; without an ERA token it goes back to
     * the dashboard and uploads nothing.
     */
    final void uploadImages() {
        boolean areImagesSet = true;
        for (QcModel model :
                qcModels) {
            if (model.getImageFile() == null) {
                areImagesSet = false;
                break;
            }
        }

        if (areImagesSet) {
            // The token supplies the ERA and sub numbers sent with the upload.
            final ERAToken token = ((Avis) requireActivity().getApplication()).getERAToken();
            if (token == null) {
                ((ERAActivity) requireActivity()).returnToDashboard();
            } else {
                // One entry per slot, each filled at the slot's index.
                MultipartBody.Part[] files = new MultipartBody.Part[5];

                for (int i = 0; i < qcModels.size(); i++) {
                    File file = qcModels.get(i).getImageFile();

                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

                    String name = file.getName();

                    // Every part uses the same form field, files, and carries the file's own name,
                    // which includes its slot number.
                    files[i] = MultipartBody.Part.Companion.createFormData("files", name, requestFile);
                }

                // Shown before the request is queued; the request runs asynchronously and its
                // reply goes to a QcResponseCallback that holds this fragment.
                binding.progressLayout.setVisibility(View.VISIBLE);

                ApiClient.getTrackingService().uploadSelfQc("http://fleet-qc.example",
                        token.getERANumber(),
                        token.getERASubNumber(),
                        files).enqueue(new QcResponseCallback(this));
            }
        } else {
            Toast.makeText(getContext(), "Please add all the images", Toast.LENGTH_SHORT).show();
        }
    }

    /** Told when the server accepted the photos (200) or already had them (409). */
    public interface UploadListener {
        void onQcUploaded();
    }

    /**
     * Stored by setUploadListener; null until then.
     */
    UploadListener uploadListener;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // A request code below 5 keeps the index inside the five-entry list; codes of 5 or
            // more are ignored.
            if (captureUri != null && requestCode < 5) {
                try {
                    final Uri imageUri = captureUri;
                    captureUri.toString();

                    // Opening the stream checks that the Uri is readable; a missing file throws,
                    // and the outer catch drops the whole result. The stream is then only closed.
                    InputStream imageStream = getActivity().getContentResolver().openInputStream(imageUri);
                    try {


                        Cursor cursor = getActivity().getContentResolver().query(imageUri, null, null, null, null);
                        String imageFilePath;
                        // A file Uri from API 29 and below has no provider to query, so the cursor
                        // is null and the Uri's path is used directly; a content Uri is resolved
                        // to a path through the DATA column.
                        if (cursor == null) {
                            imageFilePath = imageUri.getPath();
                        } else {
                            cursor.moveToFirst();
                            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            imageFilePath = cursor.getString(idx);
                            cursor.close();
                        }

                        File file = new File(imageFilePath);
                        System.out.println("Docs size in Before com is util compress :" + file.length() / 1024);

                        Bitmap bmp = compressImage(imageFilePath);
                        FileOutputStream fileOutputStream1 = null;
                        boolean written = false;

                        try {
                            // Overwrites the captured file in place at quality 100, so the slot's
                            // file holds the compressed image.
                            fileOutputStream1 = new FileOutputStream(imageFilePath);
                            written = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            //Clean up
                            try {
                                if (fileOutputStream1 != null)
                                    fileOutputStream1.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The slot gets its file only if the compressed image was written in
                        // the try above.
                        if (written)
                            qcModels.get(requestCode).setImageFile(new File(imageFilePath));

                        // adapter is null until onViewCreated; a result that arrives earlier still
                        // updates the model.
                        if (adapter != null)
                            adapter.updateItems(qcModels);

                        file = new File(imageFilePath);
                        System.out.println("Docs size in KB after com is util compress :" + file.length() / 1024);

                    } finally {
                        //input stream close
                        imageStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getActivity(), " Picture was not taken ", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getActivity(), " Picture was not taken ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (QcFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_driver_upload, container, false);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() != null)
            ((ERAActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.upload_image));

        binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImages();
            }
        });

        // Filled only when empty, so coming back to this fragment with a rebuilt view keeps the
        // photos instead of adding five more slots. The third argument equals each slot's index in
        // the list.
        if (qcModels.isEmpty()) {
            qcModels.add(new QcModel("Car Front", null, 0));
            qcModels.add(new QcModel("Car Rear", null, 1));
            qcModels.add(new QcModel("Interior 1", null, 2));
            qcModels.add(new QcModel("Interior 2", null, 3));
            qcModels.add(new QcModel("Chauffeur", null, 4));
        }

        // Each new view gets a new adapter over the same qcModels list.
        adapter = new QcCardAdapter(qcModels, new FragmentSlotListener(this));

        // Two columns, so the five cards take three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        binding.rvQcFragment.setLayoutManager(layoutManager);
        binding.rvQcFragment.setAdapter(adapter);
    }

    public final void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }
}
