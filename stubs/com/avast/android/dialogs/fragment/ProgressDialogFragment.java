// Stand-in for the styled-dialogs library's progress dialog and its builder, written from its one
// caller (AddExpensesFragment): a spinner and a message.
package com.avast.android.dialogs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ProgressDialogFragment extends com.avast.android.dialogs.core.BaseDialogFragment {
    public static ProgressDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new ProgressDialogBuilder(fragmentManager);
    }

    @Override
    protected Builder build(Builder builder) {
        Context context = requireContext();
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);
        TextView messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(requireArguments().getCharSequence(SimpleDialogFragment.ARG_MESSAGE));
        layout.addView(messageView);
        return builder.setView(layout);
    }

    public static class ProgressDialogBuilder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();

        ProgressDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** A fixed message (the constant was folded). */
        public ProgressDialogBuilder setPleaseWaitMessage() {
            args.putCharSequence(SimpleDialogFragment.ARG_MESSAGE, "Please wait\u2026");
            return this;
        }

        /** Shows the dialog, allowing state loss. */
        public DialogFragment showAllowingStateLoss() {
            ProgressDialogFragment fragment = new ProgressDialogFragment();
            fragment.setArguments(new Bundle(args));
            fragmentManager.beginTransaction().add(fragment, "progress_dialog").commitAllowingStateLoss();
            return fragment;
        }
    }
}
