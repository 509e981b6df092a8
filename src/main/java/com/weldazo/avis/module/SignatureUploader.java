/*
 * Uploads locally stored signature images and marks each one done once the server confirms it.
 * uploadPendingSignatures walks all rows with image status 1 and calls uploadSignature for each.
 * That method reads the row again by id, posts its sub number, era number and file in one blocking
 * request, and handles the reply before returning.
 */
package com.weldazo.avis.module;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.weldazo.avis.model.StatusUpdate;
import com.weldazo.avis.provider.signature.SignatureColumns;
import com.weldazo.avis.provider.signature.SignatureContentValues;
import com.weldazo.avis.provider.signature.SignatureCursor;
import com.weldazo.avis.provider.signature.SignatureSelection;

import java.io.File;

import org.apache.http.Header;

/**
 * Used for uploading signatures of era journeys.<br>
 * Signatures having image status of pending (1) and present in db are uploaded
 * to server.<br>
 * If a response of 200 or 403 is received for the same file, the image status
 * of the signature in db is set to 2.<br>
 * POST request with sub no, era number and signature in parameters.<br>
 */

public final class SignatureUploader {

	Context context;
	public static final int defaultValue = 0;

	public SignatureUploader(Context context) {
		this.context = context;
	}

	/**
	 * Reads the row fresh by id, so a row deleted since the pending query is skipped without
	 * posting.
	 */
	final synchronized void uploadSignature(final long signatureId) {
		RequestParams params = new RequestParams();
		try {
			SignatureSelection sSelection = new SignatureSelection();
			sSelection.id(signatureId);
			SignatureCursor cSign = sSelection.query(context.getContentResolver());
			cSign.moveToFirst();
			if (cSign.getCount() < 1) {
				cSign.close();
				return;
			}
			params.put("subNo",
					cSign.getEraSubNo());
			params.put("eraNumber",
					cSign.getEraEraNumber());
			final File imageFile = new File(cSign.getPath());
			cSign.close();
			params.put("signature", imageFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.toString();
		AsyncHttpClient client = new SyncHttpClient();
		// Timeout is in milliseconds, so 180000 is three minutes, which leaves room for the file
		// upload.
		client.setTimeout(180000);
		client.addHeader("Referer", "http://web.example");
		client.post("https://api.example/app/mobile/updateERASignature/",
				params, new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode,
							Header[] headers, String responseString) {
						if (responseString != null) {
							// The text body is parsed as StatusUpdate JSON; it is the status field
							// inside the body that is checked, not the HTTP code.
							Gson gson = new Gson();
							StatusUpdate addSignatureResponse = gson
									.fromJson(responseString,
											StatusUpdate.class);
							if (addSignatureResponse != null) {
								// Both 200 and 403 are taken as final, so either one stops further
								// uploads of this signature.
								if (addSignatureResponse.getStatus() == 200 || 
										addSignatureResponse.getStatus() == 403) {
									// The row is read again so its stored file name can be
									// compared, case-insensitively, with the file name the server
									// echoes; "sig.PNG" matches "sig.png", and a mismatch leaves
									// the status at 1.
									SignatureSelection sSelection = new SignatureSelection();
									sSelection.id(signatureId);
									SignatureCursor cSign = sSelection.query(context.
											getContentResolver());
									cSign.moveToFirst();
									if (cSign.getCount() < 1) {
										cSign.close();
										return;
									}
									File imageFile = new File (cSign.
											getPath());
									cSign.close();
									if (imageFile.getName().equalsIgnoreCase(
											addSignatureResponse.getFile())) {
										SignatureContentValues cv = new SignatureContentValues();
										cv.putImageStatus(2);
										cv.update(context.getContentResolver(), sSelection);
									}
								}
							}
						}
					}

					@Override
					public void onFailure(int statusCode,
							Header[] headers, String responseString,
							Throwable throwable) {
						throwable.printStackTrace();
					}

				});
	}

	/**
	 * Rows are uploaded one by one because each post blocks; the nested synchronized call is
	 * reentrant on the same instance.
	 */
	public synchronized void uploadPendingSignatures() {
		SignatureSelection sSelection = new SignatureSelection();
		sSelection.imageStatus(1);
		SignatureCursor cSign = sSelection.query(context.getContentResolver(),
				SignatureColumns.ALL_COLUMNS, null);
		cSign.moveToFirst();
		cSign.getCount();
		if (cSign.getCount() > defaultValue) {
			do {
				uploadSignature(cSign.getId());
			} while (cSign.moveToNext());
		}
		cSign.close();
	}
}
