package com.weldazo.avis.fragments;

import android.view.View;
import android.widget.Toast;

import com.weldazo.avis.model.QCResponse;

/**
 * The progress view is hidden on every outcome. Toasts require F() to be non-null, and the closing
 * steps require B() to be non-null.
 */
final class QcResponseCallback implements retrofit2.d<QCResponse> {
    final QcUploadFragment owner;

    @Override
    public final void onFailure(retrofit2.b<QCResponse> call, Throwable t) {
        owner.binding.progressView.setVisibility(View.GONE);
        if (owner.F() != null) {
            Toast.makeText(owner.J0(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(retrofit2.b<QCResponse> call, retrofit2.a0<QCResponse> response) {
        owner.binding.progressView.setVisibility(View.GONE);
        // Codes 200 and 409 both show the server message and then run the same closing steps. Any
        // other code only shows the generic toast.
        if (response.b() == 200) {
            QCResponse qcResponse = response.a();
            if (owner.F() != null) {
                if (qcResponse != null && qcResponse.getMessage() != null) {
                    Toast.makeText(owner.J0(), qcResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(owner.J0(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }


            if (owner.B() != null) {
                owner.I0().F().v0();
                if (owner.uploadListener != null) {
                    ((QcHostFragment.ResultListener) owner.uploadListener).owner.qcDialog.Y0();
                }
            }

        } else if (response.b() == 409) {
            if (owner.F() != null) {
                if (response.d() != null) {
                    try {
                        // For 409 the message is parsed from the error body as a QCResponse. Any
                        // parse failure falls back to the generic toast.
                        String res_str = response.d().g();
                        QCResponse qcResponse = new com.google.gson.j().e(res_str, QCResponse.class);
                        if (owner.F() != null) {
                            if (qcResponse != null && qcResponse.getMessage() != null) {
                                Toast.makeText(owner.J0(), qcResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(owner.J0(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Toast.makeText(owner.J0(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(owner.J0(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }


            if (owner.B() != null) {
                owner.I0().F().v0();
                // The cast requires uploadListener to be a QcHostFragment.ResultListener.
                if (owner.uploadListener != null) {
                    ((QcHostFragment.ResultListener) owner.uploadListener).owner.qcDialog.Y0();
                }
            }
        } else {
            if (owner.F() != null) {
                Toast.makeText(owner.J0(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }


        }
    }

    QcResponseCallback(QcUploadFragment fragment) {
        owner = fragment;
    }
}
