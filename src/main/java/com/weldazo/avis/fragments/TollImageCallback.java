/*
 * Listens for the slip photo taken for a new "C" toll that the toll dialog's add button has not
 * yet added. On capture it scales the image and records the file name on the toll. It then inserts
 * an image row for the token's ERA, appends the toll to the fragment's list, refreshes or creates
 * the adapter, clears the form and dismisses the photo dialog. A cancel does nothing, so the toll
 * is never added.
 */
package com.weldazo.avis.fragments;

import android.content.ContentUris;
import android.net.Uri;

import com.weldazo.avis.Avis;
import com.weldazo.avis.adapter.TollDataAdapter;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.TollData;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.images.ImagesContentValues;

import java.util.ArrayList;

final class TollImageCallback implements TollSlipPhotoDialog.PhotoCaptureListener {
    /**
     * The toll is held only here until a photo arrives; the fragment's list does not contain it
     * yet.
     */
    final TollDetailsDialogFragment fragment;
    final TollData toll;
    final TollSlipPhotoDialog photoDialog;

    TollImageCallback(TollDetailsDialogFragment fragment, TollData toll, TollSlipPhotoDialog photoDialog) {
        this.fragment = fragment;
        this.toll = toll;
        this.photoDialog = photoDialog;
    }

    @Override
    public void onPhotoCaptured(Uri imageUri) {
        // If the fragment is detached, nothing is saved and the dialog stays open.
        if (fragment.getActivity() == null) return;

        TollDetailsDialogFragment.saveScaledImage(fragment, imageUri);
        String filePath = fragment.getFilePathFromUri(imageUri);

        // A null path stops before the toll reaches the list.
        if (filePath == null) return;

        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        toll.setFileName(fileName);

        ERAToken eraToken = ((Avis) fragment.getActivity().getApplication()).getERAToken();


        EraSelection eraSelection = new EraSelection();
        eraSelection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
        EraCursor cursor = eraSelection.query(fragment.getActivity().getContentResolver());
        cursor.moveToFirst();


        ImagesContentValues cv = new ImagesContentValues();
        // The image row is linked to the first ERA row matching the token's number and sub number.
        cv.putEraId(cursor.getId());
        cursor.close();
        cv.putImageStatus(1);
        cv.putPath(toll.getImageUri(fragment.getContext()));
        cv.putTime(System.currentTimeMillis());
        Uri uri = cv.insert(fragment.getActivity().getContentResolver());
        ContentUris.parseId(uri);

        if (fragment.tolls == null) {
            fragment.tolls = new ArrayList<>();
        }
        // The toll joins the list only after its image row has been inserted.
        fragment.tolls.add(toll);

        if (fragment.adapter != null) {
            // An existing adapter gets the list passed back; otherwise one is created and wired as
            // in onViewCreated.
            fragment.adapter.setTolls(fragment.tolls);
        } else {
            fragment.adapter = new TollDataAdapter(fragment.tolls);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.setTollListener(fragment);
        }

        // Clearing the name and amount fires the fragment's text watchers, which reset the buttons
        // to the blank-form state.
        fragment.nameView.setText("");
        fragment.dateView.setText("");
        fragment.amountView.setText("");
        fragment.paymentSpinner.setSelection(0);

        photoDialog.dismiss();
    }

    @Override
    public void onPhotoCancelled() {

    }
}
