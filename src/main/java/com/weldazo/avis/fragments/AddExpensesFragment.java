/*
 * Lets the user attach expense images to the ERA named by the application's ERA token. A camera
 * shot (request 1) or a gallery pick (request 2) is scaled to 350x350 and written as a PNG. It is
 * then recorded in the images provider with status -1, meaning pending. A fresh start deletes
 * every pending row. The add button, or the positive answer on dialog 5, turns this ERA's pending
 * rows into status 0 and upserts an expenses row. The negative answer deletes them on a worker
 * thread, then the handler closes the screen. The image-adding container's visibility comes from
 * the ERA's showExpense flag and from EraKeyEvent posts. imageUri and timestamp survive recreation
 * through the saved state.
 */
package com.weldazo.avis.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.weldazo.avis.Avis;
import com.weldazo.avis.adapter.ImagesCursorAdapter;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.events.EraKeyEvent;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.expenses.ExpensesContentValues;
import com.weldazo.avis.provider.expenses.ExpensesSelection;
import com.weldazo.avis.provider.images.ImagesColumns;
import com.weldazo.avis.provider.images.ImagesContentValues;
import com.weldazo.avis.provider.images.ImagesSelection;
import com.weldazo.avis.provider.statusupdate.StatusUpdateCursor;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;
import com.weldazo.avis.util.AlarmHelper;
import com.weldazo.avis.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddExpensesFragment extends Fragment implements View.OnClickListener, com.avast.android.dialogs.iface.ISimpleDialogListener {

    /**
     * Inflated once and kept; onCreateView reuses it on later calls after detaching it from its
     * old parent.
     */
    View rootView;
    GridView imagesGrid;
    SimpleDateFormat mDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
    /**
     * Output target for the camera, set in onClick. It is saved under "ImageUri" so
     * onActivityResult can still read it after the activity is recreated.
     */
    Uri imageUri;
    /**
     * Set on first creation and restored from "TIME". It is passed to AppUtils.cleanDcimOlderThan
     * after each saved image.
     */
    long timestamp;
    /**
     * Shown by onNegativeButtonClicked and dismissed by the handler once the worker thread
     * finishes.
     */
    private com.avast.android.dialogs.core.BaseDialogFragment progressDialog;
    private List<String> enlarge_mViewArray = new ArrayList<>();
    /**
     * Found in onCreateView and toggled by the EventBus subscriber.
     */
    private View addImagesContainer;
    // Message 1: pending images were deleted, close the progress dialog and the screen
    Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public final void handleMessage(Message msg) {
            // The handler runs on the looper of the thread that built the fragment. That lets the
            // worker thread's message 1 touch the dialog and the activity there.
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The dialog is dismissed only when it exists and isAdded() holds, but the screen closes
                // either way.
                if (progressDialog != null && isAdded()) {
                    progressDialog.dismiss();
                }
                getActivity().finish();
            }
        }
    };

    /**
     * Looks up the ERA row by number and sub number. It then inserts an image row linked to that
     * row's id with status -1, the given path and the current time. With no ERA row, nothing is
     * recorded and the screen closes.
     */
    private void saveImageRecord(String path) {

        ERAToken eraToken = ((Avis) getActivity().getApplication()).getERAToken();

        EraSelection eraSelection = new EraSelection();
        eraSelection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
        EraCursor eraCursor = eraSelection.query(getActivity().getContentResolver());

        if (eraCursor.getCount() < 1) {
            eraCursor.close();
            Toast.makeText(getActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
            getActivity().finish();
        } else {
            eraCursor.moveToFirst();

            ImagesContentValues cv = new ImagesContentValues();
            cv.putEraId(eraCursor.getId());

            // The ERA cursor is closed once its id has been copied, before the insert.
            eraCursor.close();
            // -1 marks the image as pending: removeExpenseImages later sets it to 0, or the
            // negative dialog path and onCreate delete it.
            cv.putImageStatus(-1);
            cv.putPath(path);
            cv.putTime(System.currentTimeMillis());

            Uri uri = cv.insert(getActivity().getContentResolver());
            long id = ContentUris.parseId(uri);

        }
    }

    /**
     * Queries the resolver for the Uri and reads the DATA column of the first row. When the query
     * yields no cursor, as for a Uri with no provider, the Uri's own path is used instead.
     */
    private String getPathFromUri(Uri contentUri) {
        // 可以使用如下代码根据URI获取路径
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        String path;
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            path = cursor.getString(index);
            cursor.close();
        }
        return path;
    }

    /**
     * Creates any missing parent folders, then writes the bitmap as PNG. Every exception is
     * printed and swallowed, so callers go on to record the path whatever the outcome.
     */
    final void saveBitmapToFile(Bitmap bitmapToSave, String path) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File directory = file.getParentFile();
            if (!directory.exists()) {
                directory.mkdirs();
            }
            out = new FileOutputStream(path);
            bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, out);
            // PNG is a lossless format, the compression factor (100) is ignored
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released even when compress or the open
            // fails.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

    }

    /**
     * Commits this ERA's pending images. If at least one status -1 image exists, the ERA's
     * expenses rows get status 0 (inserted if none exist). Then every pending image of the ERA is
     * set to status 0. With no pending images nothing changes. Each cursor is closed in its own
     * finally.
     */
    final void removeExpenseImages() {

        ERAToken eraToken = ((Avis) getActivity().getApplication()).getERAToken();

        EraSelection eraSelection = new EraSelection();
        eraSelection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
        EraCursor eraCursor = eraSelection.query(getActivity().getContentResolver());
        try {
            // Missing ERA: toast and close. Both callers also call finish afterwards.
            if (eraCursor.getCount() < 1) {
                Toast.makeText(getActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                getActivity().finish();
            } else {
                eraCursor.moveToFirst();

                ImagesSelection selectionImages = new ImagesSelection();
                selectionImages.imageStatus(-1).and().eraId(eraCursor.getId());

                CursorWrapper imageCursor = selectionImages.query(getActivity().getContentResolver());

                try {
                    if (imageCursor.moveToFirst()) {
                        ExpensesContentValues expenseValues = new ExpensesContentValues();
                        expenseValues.putExpenseStatus(0);
                        expenseValues.putEraId(eraCursor.getId());

                        ExpensesSelection expensesSelection = new ExpensesSelection();
                        expensesSelection.eraId(eraCursor.getId());

                        CursorWrapper expensesCursor = expensesSelection.query(getActivity().getContentResolver());

                        try {
                            expensesCursor.moveToFirst();
                            // No expenses row for the ERA yet, so one is inserted. Otherwise every
                            // row matched by eraId is updated to status 0 with the same eraId.
                            if (expensesCursor.getCount() < 1) {
                                expenseValues.insert(getActivity().getContentResolver());
                            } else {
                                expenseValues.update(getActivity().getContentResolver(), expensesSelection);
                            }
                        } finally {
                            expensesCursor.close();
                        }

                        ImagesContentValues cv = new ImagesContentValues();
                        cv.putImageStatus(0);

                        // Reuses selectionImages (status -1 and this ERA), so only this ERA's
                        // pending rows become 0; other ERAs' pending rows are untouched.
                        cv.update(getActivity().getContentResolver(), selectionImages);
                    }
                } finally {
                    imageCursor.close();

                }
            }
        } finally {
            eraCursor.close();
        }
    }

    /**
     * Request 1 is the camera and 2 is the gallery.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the photo sits at imageUri, chosen in onClick before the camera was
        // started.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String uriText = "uri: " + imageUri;
                    // The path is resolved first because the scaled bitmap overwrites that same
                    // file. A 4000x3000 photo becomes a 350x350 PNG, so the aspect ratio is not
                    // kept.
                    String path = getPathFromUri(imageUri);
                    InputStream imageStream = getActivity().getContentResolver().openInputStream(imageUri);
                    try {
                        Bitmap bmp = BitmapFactory.decodeStream(imageStream);
                        // The stream could not be decoded, so the method returns without a record;
                        // the finally block still closes the stream.
                        if (bmp == null) {
                            return;
                        }
                        saveBitmapToFile(Bitmap.createScaledBitmap(bmp, 350, 350, true), path);
                        saveImageRecord(path);
                        AppUtils.cleanDcimOlderThan(getActivity(), timestamp);

                    } finally {
                        imageStream.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (resultCode == 0) {
                //拍照取消
                Toast.makeText(getActivity(), " Picture was not taken ", Toast.LENGTH_SHORT).show();
            } else {
                // Any other result code, including cancel, only shows a toast; no record is made.
                Toast.makeText(getActivity(), " Picture was not taken ", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {

            // Gallery result: the picked image's file path is read from the DATA column of the
            // returned Uri.
            if (resultCode == Activity.RESULT_OK) {
                Uri saveUri = data.getData();
                String[] filePathColumns = new String[]{MediaStore.Images.Media.DATA};
                if (saveUri != null) {
                    Cursor c = requireActivity().getContentResolver().query(saveUri,
                            filePathColumns, null, null, null);
                    // A null cursor or null Uri leaves the result ignored without a message.
                    if (c != null) {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        String imgPath = c.getString(columnIndex);
                        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                        // The cursor must be closed here because this early return skips the close
                        // at the end.
                        if (bmp == null) {
                            c.close();
                            return;
                        }
                        bmp = Bitmap.createScaledBitmap(bmp, 350, 350, true);
                        // A new name of the form Avis_<millis>.png, so the picked file itself is
                        // never overwritten.
                        String filePath = "Avis_" + System.currentTimeMillis() + ".png";
                        // Up to Q, the copy goes in a folder named app_name under the app's
                        // external files directory. The path comes from the file Uri through
                        // getPathFromUri.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            File f = new File(requireContext().getExternalFilesDir(
                                    Environment.getExternalStorageState()
                            ), getString(R.string.app_name));
                            f.mkdirs();

                            Uri fileUri = Uri.fromFile(new File(f, filePath));
                            imgPath = getPathFromUri(fileUri);

                        } else {
                            // After Q, the copy goes to <cache dir>/images/<name>;
                            // saveBitmapToFile creates the images folder if needed.
                            String cacheFolder = requireContext().getCacheDir().getPath();
                            String fileSeparator = File.separator;
                            String folderName = "images";
                            imgPath = cacheFolder + fileSeparator + folderName
                                    + fileSeparator + filePath;
                        }

                        // Writes the scaled copy, records its path as a pending image, then closes
                        // the cursor last.
                        saveBitmapToFile(bmp, imgPath);
                        saveImageRecord(imgPath);
                        AppUtils.cleanDcimOlderThan(getActivity(), timestamp);
                        c.close();
                    }
                }
            } else if (resultCode == 0) {
                Toast.makeText(getActivity(), " Picture was not Selected ", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), " Picture was not Selected ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated: imageUri and timestamp come back and the pending images are kept.
        if (savedInstanceState != null) {
            String savedUri = savedInstanceState.getString("ImageUri", null);
            if (savedUri != null) {
                imageUri = Uri.parse(savedUri);
            }
            timestamp = savedInstanceState.getLong("TIME");
        } else {

            // Fresh start: every status -1 image row is deleted, whatever ERA it belongs to, since
            // no eraId is set.
            final ImagesSelection imagesSelection = new ImagesSelection();
            imagesSelection.imageStatus(-1);
            imagesSelection.delete(getActivity().getContentResolver());

        }

        // On a fresh start timestamp is still 0, so it becomes the current time. On a restore it
        // stays at the saved value, or is reset if that was 0 or 1.
        if (timestamp < 2) {
            timestamp = System.currentTimeMillis();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once. Later calls detach the kept view from its parent so it can
        // be returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.add_expenses, container, false);
            rootView.findViewById(R.id.add_expenses_button).setOnClickListener(this);
            rootView.findViewById(R.id.add_images).setOnClickListener(this);
            rootView.findViewById(R.id.add_images_gallery).setOnClickListener(this);
            imagesGrid = rootView.findViewById(R.id.expense_images_gridView);
            addImagesContainer = rootView.findViewById(R.id.add_images_container);

            ERAToken eraToken = ((Avis) getActivity().getApplication()).getERAToken();
            // With no ERA token, no adapter is set and the container keeps the layout's
            // visibility.
            if (eraToken != null) {
                EraSelection selection = new EraSelection();
                selection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                EraCursor eraCursor = selection.query(getActivity().getContentResolver());
                try {
                    if (eraCursor != null) {
                        if (eraCursor.getCount() < 1) {
                            Toast.makeText(getActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                            getActivity().finish();
                        } else {
                            eraCursor.moveToFirst();

                            StatusUpdateSelection statusesSelection = new StatusUpdateSelection();
                            // Status updates for this ERA whose secondaryStatusTo is 8 or more.
                            statusesSelection.eraId(eraCursor.getId()).and().secondaryStatusToGtEq(8);

                            StatusUpdateCursor statusCursor = statusesSelection.query(getActivity().getContentResolver());
                            // The ERA's own statusTime is the fallback. It is replaced by the time
                            // of the last matching update in cursor order.
                            long statusTime = eraCursor.getStatusTime();
                            try {
                                if (statusCursor.moveToLast()) {
                                    statusTime = statusCursor.getTime();
                                }
                            } finally {
                                statusCursor.close();
                            }

                            // getDisableDriverInput is taken as minutes. For 30, the limit is 30 ×
                            // 60 × 1000 = 1,800,000 ms. Once the ERA's secondary status is ≥ 8 and
                            // more time than that has passed since statusTime, showExpense is
                            // stored as 1.
                            if (eraCursor.getSecondaryStatus() >= 8 && System.currentTimeMillis() - statusTime > AlarmHelper.getDisableDriverInput(getActivity()) * 60 * 1000) {

                                if (eraCursor.getShowExpense() != 1) {
                                    EraSelection sel1 = new EraSelection();
                                    sel1.id(eraCursor.getId());
                                    EraContentValues contentValues = new EraContentValues();
                                    contentValues.putShowExpense(1);
                                    contentValues.update(getActivity().getContentResolver(), sel1);
                                    // Requeried so the getShowExpense() check below sees the value
                                    // just written.
                                    eraCursor.requery();
                                    eraCursor.moveToFirst();
                                }
                            }
                            // A showExpense of 1 hides the camera and gallery buttons for good for
                            // this ERA.
                            if (eraCursor.getShowExpense() == 1) {
                                rootView.findViewById(R.id.add_images_container).setVisibility(View.GONE);
                            } else {
                                rootView.findViewById(R.id.add_images_container).setVisibility(View.VISIBLE);
                            }

                            ImagesSelection imageSelection = new ImagesSelection();
                            imageSelection.eraId(eraCursor.getId());

                            // The grid lists every image of the ERA, pending or committed, and
                            // gets the images cursor as its data.
                            imagesGrid.setAdapter(new ImagesCursorAdapter(getActivity(),
                                    imageSelection.query(getActivity().getContentResolver(), ImagesColumns.ALL_COLUMNS)));
                        }
                    }
                } finally {
                    // The ERA cursor is closed on every path, including the one where the screen
                    // is finishing.
                    eraCursor.close();
                }
            }


        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Registered on each onCreateView and unregistered in onDestroyView, so each view lifetime
        // registers once.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Request 5 on this callback commits pending images and closes the screen;
     * onNegativeButtonClicked() discards them on the same code.
     */
    @Override
    public final void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 5) {
            removeExpenseImages();
            getActivity().finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The keys "ImageUri" and "TIME" must match the ones onCreate reads.
        if (imageUri != null) {
            outState.putString("ImageUri", imageUri.toString());
        }
        outState.putLong("TIME", timestamp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same as the positive answer on dialog 5: commit the pending images, then close.
            case R.id.add_expenses_button: {
                removeExpenseImages();
                getActivity().finish();
                break;
            }
            case R.id.add_images: {
                String filePath = "Avis_" + System.currentTimeMillis() + ".png";
                // Up to Q, the camera writes to a file Uri under the app's external files folder.
                // After Q, a MediaStore Files row under Documents/<app_name> is inserted and its
                // content Uri is the target.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    File f = new File(getContext().getExternalFilesDir(Environment.getExternalStorageState()), getString(R.string.app_name));
                    f.mkdirs();
                    File newImage = new File(f, filePath);
                    imageUri = Uri.fromFile(newImage);
                } else {
                    ContentResolver resolver = getContext().getContentResolver();
                    ContentValues cv = new ContentValues();
                    cv.put(MediaStore.MediaColumns.DISPLAY_NAME, filePath);
                    String relativePath = Environment.DIRECTORY_DOCUMENTS + "/" + getString(R.string.app_name);
                    cv.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                    Uri external = MediaStore.Files.getContentUri("external");
                    imageUri = resolver.insert(external, cv);
                }
                // The camera saves into imageUri and reports back as request 1.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.add_images_gallery: {
                // Picks from the shared images collection and reports back as request 2.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
                break;
            }
        }
    }

    /**
     * Does nothing unless isAdded() holds. Image adding hides only for an event keyed to the current
     * ERA.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EraKeyEvent event) {
        if (!isAdded()) {
            return;
        }
        new com.google.gson.Gson().toJson(event);
        ERAToken eraToken = ((Avis) getActivity().getApplication()).getERAToken();

        // Only an event matching both the ERA number and the sub number hides image adding; any
        // other ERA shows it again.
        if (event.eraNumber == eraToken.getERANumber() && event.subNumber == eraToken.getERASubNumber()) {
            addImagesContainer.setVisibility(View.GONE);
        } else {
            addImagesContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNegativeButtonClicked(int requestCode) {
        if (requestCode == 5) {
            // Without an activity there is no fragment manager for the dialog, so nothing happens.
            if (getActivity() == null) {
                return;
            }
            com.avast.android.dialogs.fragment.ProgressDialogFragment.ProgressDialogBuilder dialogBuilder = com.avast.android.dialogs.fragment.ProgressDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
            dialogBuilder.setPleaseWaitMessage();
            // Shown allowing state loss so it still appears if the state has already been saved.
            progressDialog = (com.avast.android.dialogs.core.BaseDialogFragment) dialogBuilder.showAllowingStateLoss();

            // Deletes this ERA's pending images off the main thread, then sends message 1 so the
            // handler dismisses the dialog and finishes.
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    ERAToken eraToken = ((Avis) getActivity().getApplication()).getERAToken();

                    EraSelection eraSelection = new EraSelection();
                    eraSelection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                    EraCursor eraCursor = eraSelection.query(getActivity().getContentResolver());


                    // With no ERA row nothing is deleted, but the screen still closes.
                    if (eraCursor.moveToFirst()) {
                        ImagesSelection selectionImages = new ImagesSelection();
                        selectionImages.imageStatus(-1).and().eraId(eraCursor.getId());
                        selectionImages.delete(getActivity().getContentResolver());
                    }
                    eraCursor.close();
                    handler.sendEmptyMessage(1);
                }
            }).start();
        }
    }

    @Override
    public final void onNeutralButtonClicked() {
    }
}
