package com.weldazo.avis.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_otp (the one OtpActivity holds; OtpBinding fills it). The
 * constructor takes the views in the order OtpBinding passes them.
 */
public abstract class OtpScreenBinding extends ViewDataBinding {
    public final TextView resendButton;
    public final TextView submitButton;
    public final EditText otpInput;
    public final RelativeLayout progressView;
    public final TextView resendTimerText;

    protected OtpScreenBinding(View root, TextView btnResend, TextView btnSubmit, EditText etOtp,
                               RelativeLayout progressLayout, TextView resendTimer) {
        super((DataBindingComponent) null, root, 0);
        this.resendButton = btnResend;
        this.submitButton = btnSubmit;
        this.otpInput = etOtp;
        this.progressView = progressLayout;
        this.resendTimerText = resendTimer;
    }
}
