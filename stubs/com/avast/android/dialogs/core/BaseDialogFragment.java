// Stand-in for the styled-dialogs library's base dialog fragment and its builder. A subclass fills
// the builder in build(); the result is an AppCompat AlertDialog.
package com.avast.android.dialogs.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    /** Argument keys shared by the builders. */
    public static final String ARG_REQUEST_CODE = "request_code";
    public static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_oto";

    /** Fills in title, message, view and buttons. */
    protected abstract Builder build(Builder builder);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = build(new Builder(requireContext())).create();
        Bundle args = getArguments();
        if (args != null && !args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, true)) {
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog;
    }

    /** Collects the parts of the dialog. Buttons do not close it by themselves. */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title. */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Custom content view. */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Positive button labelled OK. */
        public Builder setOkButton(View.OnClickListener listener) {
            return setPositiveButton(context.getText(android.R.string.ok), listener);
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setView(view);
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, null);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            final AlertDialog dialog = builder.create();
            // The listeners replace the default handler, so the dialog stays open until they close it.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface shown) {
                    if (positiveListener != null) {
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
                    }
                    if (negativeListener != null) {
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
                    }
                }
            });
            return dialog;
        }
    }
}
