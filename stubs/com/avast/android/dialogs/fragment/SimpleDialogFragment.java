// Stand-in for the styled-dialogs library's simple dialog and its builder, written from the app's
// callers. Title, message, button texts and request code live in the arguments, so a re-created
// dialog looks the same. Clicks and cancel go to the target fragment if it implements the listener,
// else to the activity if it does.
package com.avast.android.dialogs.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.avast.android.dialogs.iface.ISimpleDialogCancelListener;
import com.avast.android.dialogs.iface.ISimpleDialogListener;

public class SimpleDialogFragment extends com.avast.android.dialogs.core.BaseDialogFragment {
    static final String ARG_TITLE = "title";
    static final String ARG_MESSAGE = "message";
    static final String ARG_POSITIVE = "positive_button";
    static final String ARG_NEGATIVE = "negative_button";
    static final String TAG = "simple_dialog";

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(context, fragmentManager);
    }

    @Override
    protected Builder build(Builder builder) {
        Bundle args = requireArguments();
        builder.setTitle(args.getCharSequence(ARG_TITLE));
        builder.setMessage(args.getCharSequence(ARG_MESSAGE));
        CharSequence positive = args.getCharSequence(ARG_POSITIVE);
        if (positive != null) {
            builder.setPositiveButton(positive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ISimpleDialogListener listener = listener(ISimpleDialogListener.class);
                    if (listener != null) {
                        listener.onPositiveButtonClicked(requestCode());
                    }
                    dismiss();
                }
            });
        }
        CharSequence negative = args.getCharSequence(ARG_NEGATIVE);
        if (negative != null) {
            builder.setNegativeButton(negative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ISimpleDialogListener listener = listener(ISimpleDialogListener.class);
                    if (listener != null) {
                        listener.onNegativeButtonClicked(requestCode());
                    }
                    dismiss();
                }
            });
        }
        return builder;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        ISimpleDialogCancelListener listener = listener(ISimpleDialogCancelListener.class);
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ISimpleDialogCancelListener listener = listener(ISimpleDialogCancelListener.class);
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    private int requestCode() {
        return requireArguments().getInt(ARG_REQUEST_CODE);
    }

    @SuppressWarnings("deprecation")
    private <T> T listener(Class<T> type) {
        Fragment target = getTargetFragment();
        if (type.isInstance(target)) {
            return type.cast(target);
        }
        if (type.isInstance(getActivity())) {
            return type.cast(getActivity());
        }
        return null;
    }

    /** Builder. Setters return the builder; show() and showAllowingStateLoss() show the dialog and return it. */
    public static class SimpleDialogBuilder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private Fragment target;
        private boolean cancelable = true;

        SimpleDialogBuilder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        /** Title. */
        public SimpleDialogBuilder setTitle(int titleId) {
            args.putCharSequence(ARG_TITLE, context.getText(titleId));
            return this;
        }

        /** Message. */
        public SimpleDialogBuilder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        /** Message. */
        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        /** Positive button text. */
        public SimpleDialogBuilder setPositiveButtonText(int textId) {
            args.putCharSequence(ARG_POSITIVE, context.getText(textId));
            return this;
        }

        /** Negative button text. */
        public SimpleDialogBuilder setNegativeButtonText(int textId) {
            args.putCharSequence(ARG_NEGATIVE, context.getText(textId));
            return this;
        }

        /** Request code passed to the listeners. */
        public SimpleDialogBuilder setRequestCode(int requestCode) {
            args.putInt(ARG_REQUEST_CODE, requestCode);
            return this;
        }

        /** Target fragment that gets the clicks, with the request code. */
        public SimpleDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
            target = fragment;
            return setRequestCode(requestCode);
        }

        /** Not cancelable (back key and touch outside do nothing). */
        public SimpleDialogBuilder setNotCancelable() {
            cancelable = false;
            return this;
        }

        /** Not cancelled by a touch outside. */
        public SimpleDialogBuilder setNotCancelableOnTouchOutside() {
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, false);
            return this;
        }

        /** Positive button "OK" (the invalid-time dialogs; their constant was folded). */
        public SimpleDialogBuilder setOkButton() {
            args.putCharSequence(ARG_POSITIVE, context.getText(android.R.string.ok));
            return this;
        }

        /** A fixed title (AddExpensesActivity's pending-images dialog; the constant was folded). */
        public SimpleDialogBuilder setAlertTitle() {
            args.putCharSequence(ARG_TITLE, context.getText(android.R.string.dialog_alert_title));
            return this;
        }

        /** A fixed title (the push message dialog; the constant was folded): the app's name. */
        public SimpleDialogBuilder setAppNameTitle() {
            args.putCharSequence(ARG_TITLE, context.getApplicationInfo().loadLabel(context.getPackageManager()));
            return this;
        }

        /** Shows the dialog. */
        public DialogFragment show() {
            SimpleDialogFragment fragment = build();
            fragment.show(fragmentManager, TAG);
            return fragment;
        }

        /** Shows the dialog, allowing state loss. */
        public DialogFragment showAllowingStateLoss() {
            SimpleDialogFragment fragment = build();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            return fragment;
        }

        @SuppressWarnings("deprecation")
        private SimpleDialogFragment build() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(new Bundle(args));
            fragment.setCancelable(cancelable);
            if (target != null) {
                fragment.setTargetFragment(target, args.getInt(ARG_REQUEST_CODE));
            }
            return fragment;
        }
    }
}
