// Stand-in for the styled-dialogs library's progress dialog (com.avast.android.dialogs.fragment.a)
// and its builder a.a_2, written from its one caller (AddExpensesFragment): a spinner and a message.
package com.avast.android.dialogs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class a extends com.avast.android.dialogs.core.b {
    public static a_2 o1(Context context, FragmentManager fragmentManager) {
        return new a_2(fragmentManager);
    }

    @Override
    protected com.avast.android.dialogs.core.b.a k1(com.avast.android.dialogs.core.b.a builder) {
        Context context = requireContext();
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);
        TextView messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(requireArguments().getCharSequence(b.ARG_MESSAGE));
        layout.addView(messageView);
        return builder.k(layout);
    }

    public static class a_2 {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();

        a_2(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** A fixed message (the constant was folded). */
        public a_2 k() {
            args.putCharSequence(b.ARG_MESSAGE, "Please wait\u2026");
            return this;
        }

        /** Shows the dialog, allowing state loss. */
        public DialogFragment i() {
            // Plain "a" here would name the inherited builder core.b.a.
            com.avast.android.dialogs.fragment.a fragment = new com.avast.android.dialogs.fragment.a();
            fragment.setArguments(new Bundle(args));
            fragmentManager.beginTransaction().add(fragment, "progress_dialog").commitAllowingStateLoss();
            return fragment;
        }
    }
}
