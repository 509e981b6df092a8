/*
 * Base binding for the QC fragment layout that exposes its submit button, progress layout and list
 * as public final fields. A subclass supplies the views, and the 0 passed to ViewDataBinding means
 * no fields are observed.
 */
package com.weldazo.avis.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QcFragmentBinding extends ViewDataBinding {
    public final Button btSubmit;
    public final ConstraintLayout progressLayout;
    public final RecyclerView rvQcFragment;

    protected QcFragmentBinding(View toplevel,Button btSubmit, ConstraintLayout progressLayout, RecyclerView rvQcFragment) {
        super((DataBindingComponent) null, toplevel, 0);
        this.btSubmit = btSubmit;
        this.progressLayout = progressLayout;
        this.rvQcFragment = rvQcFragment;
    }
}
