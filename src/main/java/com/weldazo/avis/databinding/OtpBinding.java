/*
 * Data binding for the OTP layout. mapBindings fills a seven-slot array from the view ids, and the
 * private constructor hands those views to OtpScreenBinding. The layout has no variables, so a
 * rebind only clears dirtyFlags, which the constructor and invalidateAll set to 1 before
 * requestRebind schedules executeBindings.
 */
package com.weldazo.avis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldazo.avis.driver.R;

public final class OtpBinding extends OtpScreenBinding  {

    /**
     * Maps each view id to its slot; slot 0, the root, is not listed.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; hasPendingBindings stays true until executeBindings
     * clears it.
     */
    private long dirtyFlags =0xffffffffffffffffL;
    static {
        viewIds.put(R.id.et_otp, 1);
        viewIds.put(R.id.resend_timer, 2);
        viewIds.put(R.id.layout_btn, 3);
        viewIds.put(R.id.btn_submit, 4);
        viewIds.put(R.id.btn_resend, 5);
        viewIds.put(R.id.progress_layout, 6);
    }

    public OtpBinding(View parent) {
        this(parent, ViewDataBinding.mapBindings(null, parent, 7, null, viewIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private OtpBinding(View toplevel, Object[] bindings) {
        // The argument order 5, 4, 1, 6, 2 must follow OtpScreenBinding's constructor. Slot 0 is the
        // root RelativeLayout.
        super(toplevel, (TextView) bindings[5], (TextView) bindings[4], (EditText) bindings[1],
                (RelativeLayout) bindings[6], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root view so this binding can be found again from that view.
        toplevel.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
