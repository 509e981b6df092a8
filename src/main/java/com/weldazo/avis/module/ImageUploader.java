/*
 * Uploads a set of image files with the device IMEI as one multipart POST and reports the result
 * and progress back to an UploadDlImageFragment. The public uploadImages wraps postImages, which
 * builds the form fields, starts an asynchronous request and returns at once. The server's JSON
 * reply is mapped to UpdateDLRes and handed to the listener, while every failure path hands it
 * null instead. The listener is cast to UploadDlImageFragment in each callback, so it must be that
 * type or null.
 */
package com.weldazo.avis.module;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldazo.avis.fragments.UploadDlImageFragment;
import com.weldazo.avis.listener.BaseListener;
import com.weldazo.avis.model.ImageFile;
import com.weldazo.avis.model.UpdateDLRes;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageUploader {

    /**
     * Lazily created shared instance; it holds no state of its own, so every caller uses the same
     * stateless uploader.
     */
    static ImageUploader instance = null;
    public static ImageUploader getInstance() {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    /**
     * Sends IMEI, the files and a comma-joined list of their names, then returns before the server
     * answers; results arrive only through the listener callbacks.
     */
    private void postImages(String imei, ArrayList<ImageFile> imageDetails,
                            final BaseListener listener) throws FileNotFoundException {
        RequestParams params = new RequestParams();

        params.put("IMEI", imei);
        // With a null or empty list only the IMEI field is sent, with no files or docType.
        if (imageDetails != null && imageDetails.size() > 0) {
            File[] photos = new File[imageDetails.size()];
            StringBuffer docType = new StringBuffer();
            // The names are joined in list order, matching the order of the files array, so the
            // server can pair them by position; names A, B, C give "A,B,C" with no trailing comma.
            for (int i = 0; i < imageDetails.size(); i++) {
                photos[i] = imageDetails.get(i).getFileType();
                if (i == imageDetails.size() - 1) {
                    docType.append(imageDetails.get(i).getName());
                } else {
                    docType.append(imageDetails.get(i).getName());
                    docType.append(",");
                }
            }
            // Putting a File array can throw FileNotFoundException, which postImages passes up to
            // uploadImages.
            params.put("files", photos);
            params.put("docType", docType.toString());
            System.out.println(Arrays.toString(photos));
            System.out.println(docType.toString());
        }
        Log.d("URls", "" + params.toString());
        AsyncHttpClient client = new AsyncHttpClient();
        client.clearCredentialsProvider();
        // Timeout is in milliseconds, so 60000 is one minute.
        client.setTimeout(60000);
        client.post("https://api.example/driver/mobile/uploadImage",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int
                                          statusCode, Header[] headers,
                                  JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // The JSON reply is mapped field by field onto UpdateDLRes through Gson.
                        UpdateDLRes res = new Gson().fromJson(response.toString(), UpdateDLRes.class);
                        if (listener != null)
                            ((UploadDlImageFragment) listener).onUploadResult(res);

                    }

                    // Each failure variant, whether the error body is an object, an array or plain
                    // text, logs the throwable and reports a null result.
                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        throwable.printStackTrace();
                        if (listener != null)
                            ((UploadDlImageFragment) listener).onUploadResult(null);

                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        throwable.printStackTrace();
                        if (listener != null)
                            ((UploadDlImageFragment) listener).onUploadResult(null);
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, String responseString,
                                  Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        throwable.printStackTrace();
                        if (listener != null)
                            ((UploadDlImageFragment) listener).onUploadResult(null);
                    }

                    @Override
                    public void onProgress(long bytesWritten,
                                  long totalSize) {
                        Log.d("UploadDLFragment Helper", bytesWritten + " - "
                                + totalSize);
                        // Multiplying before dividing keeps long division from truncating to zero;
                        // 512 of 2048 bytes gives 51200 / 2048 = 25 percent.
                        long progress = 100 * bytesWritten / totalSize;
                        // No progress is sent until at least one byte has been written.
                        if (bytesWritten > 0 && listener != null) {
                            ((UploadDlImageFragment) listener).updateProgress(progress);
                        }
                    }

                });
    }

    /**
     * A FileNotFoundException is logged and the listener is called back with null.
     */
    public void uploadImages(String imei, ArrayList<ImageFile> imgList,
                             BaseListener listener) {
        try {
            // Only the setup step can throw here; network errors come back later through the
            // handler's failure callbacks.
            postImages(imei, imgList, listener);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (listener != null)
                ((UploadDlImageFragment) listener).onUploadResult(null);
        }
    }
}
