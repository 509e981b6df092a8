/*
 * Shows a single battery level in a dialog, reading the title and a BatteryInfo from the arguments
 * that BatteryDialogBuilder supplies. onActivityCreated must resolve the listeners and request
 * code before the OK click and cancel handlers use them. build inflates the layout, fills the
 * BatteryView and its texts from the level, and wires the OK button. That button reports the
 * request code to the result listener and then dismisses the dialog.
 */
package com.weldazo.avis.widgets.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.BatteryInfo;
import com.weldazo.avis.widgets.BatteryView;

/**
 * Dialog showing one battery level. Listeners and request code come from the target fragment when
 * there is one, otherwise from the activity and the "request_code" argument.
 */
public class BatteryDialogFragment extends BaseDialogFragment {


    public static final int DEFAULT_REQUEST_CODE = 0;
    protected ISimpleDialogListener resultListener;

    protected com.avast.android.dialogs.iface.ISimpleDialogCancelListener cancelListener;
    /**
     * Stays 0 when there is no target and the arguments are null or lack "request_code".
     */
    protected int requestCode;

    public BatteryDialogFragment() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment target = getTargetFragment();
        if(target != null) {
            if(target instanceof ISimpleDialogListener) {
                this.resultListener = (ISimpleDialogListener)target;
            }

            if(target instanceof com.avast.android.dialogs.iface.ISimpleDialogCancelListener) {
                this.cancelListener = (com.avast.android.dialogs.iface.ISimpleDialogCancelListener)target;
            }

            // With a target set, the request code is the target request code and the
            // "request_code" argument is not read.
            this.requestCode = this.getTargetRequestCode();
        } else {
            if(this.getActivity() instanceof ISimpleDialogListener) {
                this.resultListener = (ISimpleDialogListener)this.getActivity();
            }

            if(this.getActivity() instanceof com.avast.android.dialogs.iface.ISimpleDialogCancelListener) {
                this.cancelListener = (com.avast.android.dialogs.iface.ISimpleDialogCancelListener)this.getActivity();
            }

            Bundle bundle = this.getArguments();
            if(bundle != null) {
                // A missing key yields 0, the same value as DEFAULT_REQUEST_CODE.
                this.requestCode = bundle.getInt("request_code", 0);
            }
        }

    }

    @Override
    protected final BaseDialogFragment.Builder build(BaseDialogFragment.Builder dialogBuilder) {
        Bundle args = this.getArguments();
        // A null or empty title sets no title on the builder.
        if(!TextUtils.isEmpty(this.getArguments().getString("title"))) {
            dialogBuilder.setTitle(this.getArguments().getString("title"));
        }
        // With no "battery_info" argument this is null, and the level and both texts keep their
        // layout defaults.
        BatteryInfo batteryInfo = args.getParcelable("battery_info");


        View v = getActivity().getLayoutInflater().inflate(R.layout.battery_dialog_fragment,null);
        BatteryView batteryView = v.findViewById(R.id.battery);
        batteryView.showPercentage();
        batteryView.useLevelColours();

        TextView remainingBatteryText = v.findViewById(R.id.remaining_battery_textView);
        TextView batteryInfoText = v.findViewById(R.id.battery_info);

        if (batteryInfo != null) {
            batteryView.setLevel(batteryInfo.getLevel());

            // The warning text appears only below 20. A level of 15 makes it VISIBLE, while a
            // level of 20 makes it GONE.
            if (batteryInfo.getLevel() < 20){
                batteryInfoText.setVisibility(View.VISIBLE);

            } else {
                batteryInfoText.setVisibility(View.GONE);

            }

            // The level fills the format string's placeholder, so a level of 15 is shown through
            // the localized pattern with 15 in place.
            remainingBatteryText.setText(String.format(getString(R.string.battery_low_percent_format),batteryInfo.getLevel()));

        }

        dialogBuilder.setView(v);

        dialogBuilder.setOkButton( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BatteryDialogFragment.this.resultListener != null) {
                    // The result listener receives the resolved request code. dismiss() runs whether
                    // or not a listener is set.
                    BatteryDialogFragment.this.resultListener.onPositiveButtonClicked(BatteryDialogFragment.this.requestCode);
                }

                BatteryDialogFragment.this.dismiss();
            }
        });

        return dialogBuilder;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The base cancel handling runs before the listener is notified.
        super.onCancel(dialog);
        // Only a listener resolved in onActivityCreated is notified. With none, cancelling just runs the base
        // handling.
        if(this.cancelListener != null) {
            this.cancelListener.onCancelled();
        }

    }

    /**
     * Overrides without calling super and writes nothing into outState.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }
}
