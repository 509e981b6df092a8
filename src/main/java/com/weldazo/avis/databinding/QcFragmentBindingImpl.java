/*
 * Data binding for the QC fragment layout. mapBindings fills a four-slot array, with slot 0 the
 * root and slots 1 to 3 the list, button and progress view, and the private constructor passes
 * those views to QcFragmentBinding in its parameter order. With no layout variables,
 * executeBindings only clears dirtyFlags, which the constructor and invalidateAll set to 1 before
 * requesting a rebind.
 */
package com.weldazo.avis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.avis.driver.R;

public final class QcFragmentBindingImpl extends QcFragmentBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    private long dirtyFlags =0xffffffffffffffffL;
    static {
        viewIds.put(R.id.rv_qc_fragment, 1);
        viewIds.put(R.id.bt_submit, 2);
        // The progressbar_upload_driver view fills slot 3, which is exposed as progressLayout and
        // cast to ConstraintLayout.
        viewIds.put(R.id.progressbar_upload_driver, 3);
    }

    public QcFragmentBindingImpl(View parent) {
        this(parent, ViewDataBinding.mapBindings(null, parent, 4, null, viewIds));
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

    private QcFragmentBindingImpl(View toplevel, Object[] bindings) {
        // Order is button, progress layout, list, that is slots 2, 3 and 1, matching the
        // superclass constructor.
        super(toplevel, (Button) bindings[2], (ConstraintLayout) bindings[3], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
