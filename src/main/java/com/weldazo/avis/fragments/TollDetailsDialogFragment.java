/*
 * A dialog that lists the toll entries for the current ERA and lets the user add more. When the
 * view is created, the entries come from saved state, then from the arguments, then from
 * ExpenseCache for the ERA token. Each entry is copied into `tolls`, the list that TollDataAdapter
 * displays. Add checks the form and maps spinner position 2 to "C" and any other chosen position
 * to "F". "F" entries join the list at once, while "C" entries first open TollSlipPhotoDialog, and
 * TollImageCallback appends them after a photo is taken. Submit splits the list by toll type,
 * saves both parts to ExpenseCache and notifies the SubmitListener. Text watchers keep the two
 * buttons in step with the form.
 */
package com.weldazo.avis.fragments;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.avis.Avis;
import com.weldazo.avis.adapter.TollDataAdapter;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.TollData;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.images.ImagesContentValues;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.DecimalInputFilter;
import com.weldazo.avis.util.ExpenseCache;
import com.weldazo.avis.util.RangeInputFilter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TollDetailsDialogFragment extends androidx.fragment.app.DialogFragment
        implements View.OnClickListener, TollDataAdapter.TollSelectionListener, TextWatcher {

    /**
     * Raw entries as loaded in onViewCreated; only their copies in tolls are shown and changed.
     */
    private ArrayList tollDataList;

    private TextView addButton;

    private TextView submitButton;

    /**
     * Kept from onAttach and used for toasts.
     */
    private Context context;
    TextView dateView;
    TextView paymentMethodView;
    EditText nameView;
    EditText amountView;
    Spinner paymentSpinner;
    RecyclerView recyclerView;

    TollDataAdapter adapter;
    private SubmitListener listener;
    /**
     * The list the adapter shows and submit saves. TollImageCallback appends to it and may replace
     * it, so it stays package-visible.
     */
    List<TollData> tolls;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the look comes from the tollsDetailsDialog
        // theme.
        setStyle(0, R.style.tollsDetailsDialog);
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {

        // A window feature must be requested before the dialog's content is set, which is why it
        // is done here while the view is being built.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        View rootView = layoutInflater.inflate(R.layout.update_tolls_data_layout, viewGroup, false);
        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves tolls, the displayed list including tolls added by the user, once it is bound.
        if (tolls != null) {
            // The list is copied into an ArrayList because the bundle only accepts that type.
            // onViewCreated reads it back under the same key ahead of the arguments.
            outState.putParcelableArrayList("toll_data_list", new ArrayList<>(tolls));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_toll_btn:
                String name = nameView.getText().toString().trim();
                String date = dateView.getText().toString().trim();
                String amount = amountView.getText().toString().trim();
                // Position 0 is treated as no payment method chosen.
                int paymentMethod = paymentSpinner.getSelectedItemPosition();

                if (isEmptyText(name) || isEmptyText(date) || isEmptyText(amount) || paymentMethod == 0) {
                    Toast.makeText(context, "Please enter all fields", Toast.LENGTH_SHORT).show();
                } else {
                    long time;
                    String paymentMethodName;

                    // The text must match the pattern the date field is filled with:
                    // day/month/year then 24-hour hours:minutes. Any other text fails to parse.
                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    try {
                        Date parsedDate = dateTimeFormat.parse(date);
                        time = parsedDate.getTime();
                        // Position 2 gives "C"; any other nonzero position, such as 1, gives "F".
                        if (paymentMethod == 2) {
                            paymentMethodName = "C";
                        } else {
                            paymentMethodName = "F";
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please enter valid Date Time", Toast.LENGTH_SHORT).show();
                        // The break leaves the switch at once, so this sets the same button state
                        // as the end of the add case.
                        addButton.setEnabled(false);
                        submitButton.setEnabled(true);
                        break;
                    }

                    // A "C" entry is not added yet. TollImageCallback appends it and clears the
                    // form after a photo is captured; cancelling the photo drops it.
                    if (paymentMethod == 2) {
                        TollData tollData = new TollData(name, Double.parseDouble(amount), time, paymentMethodName);
                        tollData.setTollType("USER");
                        TollSlipPhotoDialog photoDialog = new TollSlipPhotoDialog();
                        photoDialog.show(getActivity().getSupportFragmentManager(), TollSlipPhotoDialog.class.getSimpleName());
                        photoDialog.setCaptureListener(new TollImageCallback(this, tollData, photoDialog));
                    } else {
                        TollData tollData = new TollData(name, Double.parseDouble(amount), time, paymentMethodName);
                        tollData.setTollType("USER");
                        // tolls is still null when onViewCreated returned early for lack of a
                        // token, so it is created here.
                        if (tolls == null) {
                            tolls = new ArrayList<>();
                        }
                        tolls.add(tollData);
                        if (adapter != null) {
                            adapter.setTolls(tolls);
                        } else {
                            adapter = new TollDataAdapter(tolls);
                            recyclerView.setAdapter(adapter);
                            adapter.setTollListener(this);
                        }
                        // Clearing the name and amount fires the text watchers, but the button
                        // state is set again right below.
                        nameView.setText("");
                        dateView.setText("");
                        amountView.setText("");
                        paymentSpinner.setSelection(0);
                    }
                }

                // After any add attempt, valid or not, add is disabled and submit enabled.
                addButton.setEnabled(false);
                submitButton.setEnabled(true);

                break;

            case R.id.submit_toll_btn:
                if (listener != null) {
                    // The local copy shadows the field for the split below.
                    List<TollData> tolls = this.tolls;

                    ArrayList<TollData> apiTolls = new ArrayList<>();
                    ArrayList<TollData> dbTolls = new ArrayList<>();
                    for (int i = 0; i < tolls.size(); i++) {
                        // Types "mmi" and "HDFC", in any case, go to the API list. All others,
                        // including null and the "USER" type given to added entries, go to the DB
                        // list.
                        if (tolls.get(i).getTollType() != null && (tolls.get(i).getTollType().equalsIgnoreCase("mmi") || tolls.get(i).getTollType().equalsIgnoreCase("HDFC"))) {
                            apiTolls.add(tolls.get(i));
                        } else {
                            dbTolls.add(tolls.get(i));
                        }
                    }

                    // Without a token nothing is saved and the listener is not called; the
                    // keyboard is still hidden.
                    ERAToken eraToken = ((Avis) getActivity().getApplication()).getERAToken();

                    if (eraToken != null) {
                        ExpenseCache.getInstance(getContext()).saveApiDetails(apiTolls, eraToken);
                        ExpenseCache.getInstance(getContext()).saveDbDetails(dbTolls, eraToken);
                        listener.onTollSubmitted();
                    }
                }


                AppUtils.hideKeyboard(nameView.getRootView());
                break;

            case R.id.add_toll_date_editText:
                DateTimePickerFragment pickerFragment = new DateTimePickerFragment();
                pickerFragment.show(getChildFragmentManager(), DateTimePickerFragment.class.getSimpleName());

                Date initialTime;

                String initial = dateView.getText().toString().trim();

                // An empty date field starts the picker at the current time. A value that fails to
                // parse also falls back to now.
                if (isEmptyText(initial)) {
                    pickerFragment.setInitialTime(System.currentTimeMillis());
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    try {
                        initialTime = format.parse(initial);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        initialTime = new Date();
                        initialTime.setTime(System.currentTimeMillis());
                    }
                    pickerFragment.setInitialTime(initialTime.getTime());
                }

                pickerFragment.setListener(new FlightDateSelector(this));
                break;

            default:
                break;
        }
    }

    /**
     * Attaches a slip photo to a toll that is already in the list. The toll object is changed in
     * place instead of being appended.
     */
    public final void pickImageForToll(TollData toll) {
        if (getActivity() == null) return;

        TollSlipPhotoDialog photoDialog = new TollSlipPhotoDialog();

        photoDialog.show(getActivity().getSupportFragmentManager(), TollSlipPhotoDialog.class.getSimpleName());

        photoDialog.setCaptureListener(new TollSlipPhotoDialog.PhotoCaptureListener() {
            @Override
            public void onPhotoCancelled() {
                // On cancel the rows are only redrawn; posting runs the refresh on the
                // RecyclerView's message queue.
                if (recyclerView != null) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {


                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            @Override
            public void onPhotoCaptured(Uri imageUri) {
                if (getActivity() == null) return;

                // The file is scaled and overwritten before its name is taken, so the stored name
                // points at the scaled image.
                saveScaledImage(TollDetailsDialogFragment.this, imageUri);
                String filePath = getFilePathFromUri(imageUri);

                if (filePath == null) return;

                // Keeps the text after the last slash, so a path ending in "/IMG_1.png" gives
                // "IMG_1.png".
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

                toll.setFileName(fileName);

                ERAToken eraToken = ((Avis) getActivity().getApplication()).getERAToken();

                // Without a token the file name is already set, but no image row is written and
                // the payment method stays as it was.
                if (eraToken == null) return;

                EraSelection eraSelection = new EraSelection();
                eraSelection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                EraCursor cursor = eraSelection.query(getActivity().getContentResolver());
                // The first matching ERA row's id links the image row to this ERA.
                cursor.moveToFirst();


                ImagesContentValues cv = new ImagesContentValues();
                cv.putEraId(cursor.getId());
                cursor.close();
                cv.putImageStatus(1);
                cv.putPath(toll.getImageUri(getContext()));
                cv.putTime(System.currentTimeMillis());
                Uri uri = cv.insert(getActivity().getContentResolver());
                ContentUris.parseId(uri);

                // A toll with a slip photo is marked "C".
                toll.setPaymentMethod("C");

                if (recyclerView != null) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }

                // The photo dialog is dismissed only on this full path; the early returns above
                // leave it open.
                photoDialog.dismiss();
            }
        });
    }



    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        setCancelable(true);

        // Saved state wins over the arguments because it includes entries the user added, and the
        // cache is used only when neither is present.
        if (savedInstanceState != null && savedInstanceState.containsKey("toll_data_list")) {
            tollDataList = savedInstanceState.getParcelableArrayList("toll_data_list");
        } else if (getArguments() != null) {
            tollDataList = getArguments().getParcelableArrayList("toll_data_list");
        } else {
            ERAToken eraToken = ((Avis) getActivity().getApplication()).getERAToken();

            // Returning here leaves every view unbound and tolls null, so none of the button
            // handlers are attached.
            if (eraToken == null) return;

            tollDataList = new ArrayList();
            // API entries come before DB entries in the list.
            tollDataList.addAll(ExpenseCache.getInstance(getContext()).loadApiDetails(eraToken));
            tollDataList.addAll(ExpenseCache.getInstance(getContext()).loadDbDetails(eraToken));
        }

        addButton = view.findViewById(R.id.add_toll_btn);
        addButton.setOnClickListener(this);

        submitButton = view.findViewById(R.id.submit_toll_btn);
        submitButton.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.toll_details_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        TextView addByUserText = view.findViewById(R.id.add_by_user_text_view);
        addByUserText.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.ic_add_box_black_24dp), null, null, null);

        // Each entry is rebuilt as a new TollData from the listed fields, so changes made through
        // tolls do not reach tollDataList.
        tolls = new ArrayList<>(tollDataList.size());

        for (TollData tollData : (ArrayList<TollData>) tollDataList) {
            TollData td = new TollData(tollData.getName(),
                    tollData.getAmount(), tollData.getTime(),
                    tollData.getPaymentMethod());
            td.setFileName(tollData.getFileName());
            td.setLatitude(tollData.getLatitude());
            td.setLongitude(tollData.getLongitude());
            td.setTollType(tollData.getTollType());
            td.setUniqueInfo(tollData.getUniqueInfo());

            tolls.add(td);
        }

        adapter = new TollDataAdapter(tolls);
        recyclerView.setAdapter(adapter);
        adapter.setTollListener(this);

        dateView = view.findViewById(R.id.add_toll_date_editText);
        paymentMethodView = view.findViewById(R.id.tv_payment_method);
        paymentSpinner = view.findViewById(R.id.spn_payment_method);

        amountView = view.findViewById(R.id.add_toll_amount_edit_text);
        nameView = view.findViewById(R.id.add_toll_name_edit_text);

        // Only name and amount have text watchers. The date field is filled through the picker and
        // the spinner has its own listener.
        amountView.addTextChangedListener(this);
        nameView.addTextChangedListener(this);

        dateView.setOnClickListener(this);

        // Amount input passes through RangeInputFilter first, then DecimalInputFilter.
        amountView.setFilters(new InputFilter[]{new RangeInputFilter(),
                new DecimalInputFilter()});

        paymentSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

        // This is the blank-form state that updateButtonStates also produces.
        addButton.setEnabled(false);
        submitButton.setEnabled(true);
    }

    /**
     * Callers trim first, so a value of only spaces counts as empty.
     */
    private boolean isEmptyText(String text) {
        return text == null || text.equalsIgnoreCase("");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        updateButtonStates();
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

     /**
      * Three states. A blank form with no method enables only submit. A complete form with a
      * method enables only add. Anything in between disables both: for example, a typed name with
      * an empty date and amount.
      */
     final void updateButtonStates() {
        String name = nameView.getText().toString().trim();
        String date = dateView.getText().toString().trim();
        String amount = amountView.getText().toString().trim();

        int paymentMethod = paymentSpinner.getSelectedItemPosition();

        if (isEmptyText(name) && isEmptyText(date) && isEmptyText(amount) && paymentMethod <= 0) {
            addButton.setEnabled(false);
            submitButton.setEnabled(true);
        } else if (!isEmptyText(name) && !isEmptyText(date) && !isEmptyText(amount) && paymentMethod > 0) {
            addButton.setEnabled(true);
            submitButton.setEnabled(false);
        } else {
            addButton.setEnabled(false);
            submitButton.setEnabled(false);
        }
    }

    public final void setSubmitListener(SubmitListener listener) {
        this.listener = listener;
    }

    public interface SubmitListener {
        // Called once the entered tolls have been saved for the current ERA.
        void onTollSubmitted();
    }

    // Scales the image behind the URI to 350x350 and writes it back to its file as PNG.
    static void saveScaledImage(TollDetailsDialogFragment tdf, Uri imageUri) {
        // An IOException from opening the stream or closing it is only printed; the file is then
        // left as it was.
        try {
            if (tdf.getActivity() == null) return;

            FileOutputStream out = null;

            // The output path is the source file's own path, so the scaled image replaces the
            // original.
            final String filePath = tdf.getFilePathFromUri(imageUri);

            if (filePath == null) return;

            final InputStream imageStream = tdf.getActivity().getContentResolver().openInputStream(imageUri);

            try {
                final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);

                // Both sides are set to 350, so the aspect ratio is not kept: a 4000x3000 image
                // becomes 350x350.
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(selectedImage, 350,
                        350, true);

                try {
                    out = new FileOutputStream(filePath);
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // PNG is a lossless format, the compression factor (100) is ignored
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Logged at error level, whether or not the write succeeded.
                Log.e("IMAGE URI", filePath);
            } finally {
                imageStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the fragment is detached. With no provider cursor it uses the URI's own
     * path; otherwise it uses the DATA column of the first row.
     */
    final String getFilePathFromUri(Uri imageUri) {
        String filePath;

        if (getActivity() == null) return null;

        final Cursor cursor = getActivity().getContentResolver().query(imageUri, null, null, null, null);
        if (cursor == null) {
            filePath = imageUri.getPath();
        } else {
            cursor.moveToFirst();
            final int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            filePath = cursor.getString(idx);
            cursor.close();
        }
        return filePath;
    }
}
