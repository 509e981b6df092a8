/*
 * Handles the reply to a QCResponse call for a QcUploadFragment. A 200 shows the body's message,
 * while a 409 shows the message parsed from its JSON error body; either falls back to a generic
 * text. Both 200 and 409 then pop the back stack and notify uploadListener. Any other code, and a
 * failure, only show the generic text and leave the screen open.
 */
package com.weldazo.avis.fragments;

import android.view.View;
import android.widget.Toast;

import com.weldazo.avis.model.QCResponse;

/**
 * The progress view is hidden on every outcome. Toasts require a context, and the closing steps
 * (back to the ERA screen, then the upload listener) require the activity.
 */
final class QcResponseCallback implements retrofit2.Callback<QCResponse> {
    /**
     * Supplies the binding, the context, the activity and uploadListener used in every callback.
     */
    final QcUploadFragment owner;

    @Override
    public final void onFailure(retrofit2.Call<QCResponse> call, Throwable t) {
        owner.binding.progressLayout.setVisibility(View.GONE);
        if (owner.getContext() != null) {
            Toast.makeText(owner.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(retrofit2.Call<QCResponse> call, retrofit2.Response<QCResponse> response) {
        owner.binding.progressLayout.setVisibility(View.GONE);
        // Success: the toast comes from the body, then the screen closes.
        if (response.code() == 200) {
            QCResponse qcResponse = response.body();
            if (owner.getContext() != null) {
                // A null body or a null message falls back to the generic text.
                if (qcResponse != null && qcResponse.getMessage() != null) {
                    Toast.makeText(owner.requireContext(), qcResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(owner.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }


            if (owner.getActivity() != null) {
                // The back stack is popped before the listener is told the upload is done.
                owner.requireActivity().getSupportFragmentManager().popBackStack();
                if (owner.uploadListener != null) {
                    owner.uploadListener.onQcUploaded();
                }
            }

        } else if (response.code() == 409) {
            // A 409 is finished like a success, but its message is read from the error body.
            if (owner.getContext() != null) {
                if (response.errorBody() != null) {
                    try {
                        // The error body is read as a string once and parsed with Gson.
                        String res_str = response.errorBody().string();
                        QCResponse qcResponse = new com.google.gson.Gson().fromJson(res_str, QCResponse.class);
                        if (owner.getContext() != null) {
                            if (qcResponse != null && qcResponse.getMessage() != null) {
                                Toast.makeText(owner.requireContext(), qcResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(owner.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e1) {
                        // A read or parse failure still shows the generic text, and the closing
                        // steps below still run.
                        e1.printStackTrace();
                        Toast.makeText(owner.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(owner.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }


            if (owner.getActivity() != null) {
                owner.requireActivity().getSupportFragmentManager().popBackStack();
                if (owner.uploadListener != null) {
                    owner.uploadListener.onQcUploaded();
                }
            }
        } else {
            // Any other code leaves the user on the screen with no listener call.
            if (owner.getContext() != null) {
                Toast.makeText(owner.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }


        }
    }

    QcResponseCallback(QcUploadFragment fragment) {
        owner = fragment;
    }
}
