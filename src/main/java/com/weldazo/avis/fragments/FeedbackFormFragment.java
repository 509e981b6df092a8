/*
 * Runs the yes/no customer feedback form inside GuestViewActivity for the first era whose status
 * is 3. onCreate reads the ten question texts from the queries provider, and onCreateView builds
 * one row per non-null question. It prefills the rows from that era's feedback row and locks the
 * form when that row's status is 2 or 3. Submit opens a confirm dialog with id 8; confirming it
 * saves the answers with status 3, schedules AddFeedbackWorker and locks the form. It then shows a
 * thank-you dialog with id 7. Confirming that opens SignatureActivity, and its OK result ends the
 * host activity.
 */
package com.weldazo.avis.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.weldazo.avis.GuestViewActivity;
import com.weldazo.avis.SignatureActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.QuestionAnswer;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.feedback.FeedbackContentValues;
import com.weldazo.avis.provider.feedback.FeedbackCursor;
import com.weldazo.avis.provider.feedback.FeedbackSelection;
import com.weldazo.avis.provider.queries.QueriesColumns;
import com.weldazo.avis.provider.queries.QueriesCursor;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.worker.AddFeedbackWorker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The two dialog listener interfaces receive the results of dialogs 7 and 8, which are shown with
 * this fragment as their target.
 */
public class FeedbackFormFragment extends Fragment implements View.OnClickListener,
        com.avast.android.dialogs.iface.ISimpleDialogCancelListener, com.avast.android.dialogs.iface.ISimpleDialogListener {

    /**
     * The inflated form is kept here across view recreations, so its rows are built only once per
     * fragment instance.
     */
    View rootView;
    /**
     * Filled in onCreate with exactly ten entries when a queries row exists, and left empty
     * otherwise; entry i holds question number i + 1.
     */
    ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();
    /**
     * Set in onCreateView and read again by onPositiveButtonClicked(8), which walks its children
     * to collect the answers.
     */
    ViewGroup questionContainer = null;
    EditText remarkEditText = null;
    CheckBox contactCheckBox;
    /**
     * A TextView used as the submit button; its enabled state follows the form lock.
     */
    TextView submitButton = null;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == Activity.RESULT_OK) {
            // Request code 21 is the one onPositiveButtonClicked(7) uses to start
            // SignatureActivity; 15 is treated the same way, and both end the host with RESULT_OK.
            if (i == 21 || i == 15) {
                try {
                    Intent intent1 = new Intent();
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent1);
                        getActivity().finish();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the first row of the queries table is read, and its ten question columns become the
        // ten list entries in order.
        QueriesCursor queriesCursor = new QueriesCursor(getActivity().getContentResolver()
                .query(QueriesColumns.CONTENT_URI, null, null, null, null));
        queriesCursor.moveToFirst();
        if (queriesCursor.getCount() > 0) {
            questionAnswers.clear();
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues1(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues2(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues3(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues4(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues5(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues6(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues7(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues8(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues9(), 0, 0));
            questionAnswers.add(new QuestionAnswer(queriesCursor.getQues10(), 0, 0));
        } else {
            // With no stored questions the list stays empty, so this fragment instance shows only
            // the header and no question rows.
            AppUtils.scheduleFeedbackQuestion(getContext());
        }
        queriesCursor.close();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, android.view.ViewGroup viewGroup,
            android.os.Bundle bundle) {
        // On a reused view the cached root is detached from its old parent, because a view can
        // have only one parent, and it is returned at once. The rows are therefore not added
        // twice, and what the user had ticked stays as it was, without reloading from the
        // provider.
        View v = rootView;
        if (v == null) {
            rootView = layoutInflater.inflate(R.layout.feedback_form, viewGroup, false);
            ((GuestViewActivity) getActivity()).capitalization(rootView);
        } else {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        submitButton = (TextView) rootView.findViewById(R.id.submit_feedback);
        // Only the first era with status 3 is used, here and again in onPositiveButtonClicked(8).
        // Its id is the key of the feedback row.
        final EraSelection eraSelection = new EraSelection();
        eraSelection.status(3);
        final EraCursor eraCursor = eraSelection.query(getActivity().getContentResolver());
        try {
            // The defaults of -1 stay when there is no feedback row yet; the answer switch below
            // shows -1 as Yes checked. The box starts unchecked and the remark empty.
            int
                    ans1 = -1, ans2 = -1, ans3 = -1, ans4 = -1, ans5 = -1,
                    ans6 = -1, ans7 = -1, ans8 = -1, ans9 = -1, ans10 = -1,
                    contactCustomer = 0;
            String remark = "";
            // No era with status 3 means there is nothing to give feedback on: a toast is shown
            // and the host is finished.
            if (eraCursor.getCount() > 0) {
                eraCursor.moveToFirst();
                FeedbackSelection feedbackSelection = new FeedbackSelection();
                feedbackSelection.eraId(eraCursor.getId());
                FeedbackCursor feedbackCursor = feedbackSelection.query(getActivity().getContentResolver());

                try {
                    feedbackCursor.moveToFirst();
                    if (feedbackCursor.getCount() > 0) {
                        ans1 = feedbackCursor.getAns1();
                        ans2 = feedbackCursor.getAns2();
                        ans3 = feedbackCursor.getAns3();
                        ans4 = feedbackCursor.getAns4();
                        ans5 = feedbackCursor.getAns5();
                        ans6 = feedbackCursor.getAns6();
                        ans7 = feedbackCursor.getAns7();
                        ans8 = feedbackCursor.getAns8();
                        ans9 = feedbackCursor.getAns9();
                        ans10 = feedbackCursor.getAns10();
                        remark = feedbackCursor.getRemark();
                        contactCustomer = feedbackCursor.getContactCustomer();

                        // Feedback status 2 or 3 locks the whole form. onPositiveButtonClicked(8)
                        // always saves status 3, so a submitted form reopens locked.
                        if (feedbackCursor.getFeedbackStatus() != 2
                                && feedbackCursor.getFeedbackStatus() != 3) {
                            ((GuestViewActivity) getActivity()).setChildrenEnabled(true, rootView);
                            submitButton.setEnabled(true);
                        } else {
                            ((GuestViewActivity) getActivity()).setChildrenEnabled(false, rootView);
                            submitButton.setEnabled(false);
                        }
                    } else {
                        // With no saved feedback, the era's shouldShowFeedback flag decides only
                        // the submit button: 0 enables it, any other value disables it. The yes/no
                        // buttons stay enabled either way.
                        if (eraCursor.getShouldShowFeedback() == 0) {
                            submitButton.setEnabled(true);
                        } else {
                            submitButton.setEnabled(false);
                        }
                    }

                    questionContainer = (ViewGroup) rootView
                            .findViewById(R.id.feedback_question_container);

                    contactCheckBox = (CheckBox) rootView.findViewById(R.id.checkBox);
                    LayoutInflater layoutInflater1 = getActivity().getLayoutInflater();
                    View headerView = layoutInflater1.inflate(
                            R.layout.feedback_question_header, null);
                    // The header must be the first child: onPositiveButtonClicked(8) skips child 0
                    // and reads the question rows from index 1.
                    questionContainer.addView(headerView);
                    for (int i = 0, qCount = 0; i < questionAnswers.size(); i++) {
                        if (questionAnswers.get(i).getQuestion() != null) {
                            View linearLayout = getActivity().getLayoutInflater()
                                    .inflate(R.layout.feedback_form_item, null);
                            ((TextView) linearLayout.findViewById(R.id.question_text)).setText(questionAnswers
                                    .get(i).getQuestion());
                            // Tag is the question's number (i + 1), the answer column the row is
                            // saved to, even when an earlier question is null and not shown.
                            qCount++;
                            linearLayout.setTag(i + 1);
                            RadioButton yesButton = (RadioButton) linearLayout.findViewById(R.id.yes_button);
                            RadioButton noButton = (RadioButton) linearLayout.findViewById(R.id.no_button);

                            // The per-row lock repeats the form-level rule, so a form with status
                            // 2 or 3 shows fixed answers.
                            if (feedbackCursor.getCount() > 0 &&
                                    (feedbackCursor.getFeedbackStatus() == 2
                                            || feedbackCursor.getFeedbackStatus() == 3)
                            ) {
                                yesButton.setEnabled(false);
                                noButton.setEnabled(false);
                            } else {
                                yesButton.setEnabled(true);
                                noButton.setEnabled(true);
                            }

                            // The row index i picks the stored answer ans(i + 1); for example, i =
                            // 2 reads ans3.
                            switch (i) {
                                case 0:
                                    // Code 1 checks Yes, 2 checks No and 0 clears both; any other
                                    // value, including the -1 default, checks Yes. The same
                                    // mapping repeats for ans2 to ans10.
                                    switch (ans1) {

                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 1:
                                    switch (ans2) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 2:
                                    switch (ans3) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 3:
                                    switch (ans4) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 4:
                                    switch (ans5) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 5:
                                    switch (ans6) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 6:
                                    switch (ans7) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 7:
                                    switch (ans8) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 8:
                                    switch (ans9) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                                case 9:
                                    switch (ans10) {
                                        case 1:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                        case 2:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(true);
                                            break;
                                        case 0:
                                            yesButton.setChecked(false);
                                            noButton.setChecked(false);
                                            break;
                                        default:
                                            yesButton.setChecked(true);
                                            noButton.setChecked(false);
                                            break;
                                    }
                                    break;
                            }
                            // Rows are appended after the header in question order, skipping null
                            // questions.
                            questionContainer.addView(linearLayout);
                        }
                    }
                    // The click listener is set only on this first build; a reused root keeps it.
                    submitButton.setOnClickListener(this);
                    // The remark box is fixed at three lines with text anchored top-left, and it
                    // is filled with the saved remark.
                    remarkEditText = (EditText) rootView.findViewById(R.id.feedback_remark_edit_text);
                    remarkEditText.setSingleLine(false);
                    remarkEditText.setLines(3);
                    remarkEditText.setMinLines(3);
                    remarkEditText.setMaxLines(3);
                    remarkEditText.setGravity(Gravity.TOP | Gravity.LEFT);
                    remarkEditText.setText(remark);

                    // Any nonzero stored value checks the box; onPositiveButtonClicked(8) writes
                    // only 0 or 1.
                    if (contactCustomer == 0) {
                        contactCheckBox.setChecked(false);
                    } else {
                        contactCheckBox.setChecked(true);
                    }
                } finally {
                    // Closed in finally, so the feedback cursor is released even if building the
                    // rows throws.
                    feedbackCursor.close();
                }
            } else {
                if (!eraCursor.isClosed()) {
                    eraCursor.close();
                }
                Toast.makeText(getActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                // Finishing the host and returning the bare root keeps the fragment from going on
                // to use an era that is not there.
                getActivity().finish();
                return rootView;
            }
        } finally {
            eraCursor.close();
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((GuestViewActivity) getActivity()).onFeedbackFormResumed();
    }

    @Override
    public final void onPositiveButtonClicked(int id) {
        // Request codes come from the dialogs this fragment shows: 7 is the thank-you dialog and 8
        // is the submit confirmation.
        switch (id) {
            case 7:
                // prepareForSignature runs only while attached, but SignatureActivity is started
                // in any case with request code 21, which onActivityResult checks.
                if (isAdded()) {
                    ((GuestViewActivity) getActivity()).prepareForSignature();
                }
                Context context = getContext();
                Intent intent = new Intent(context, SignatureActivity.class);
                startActivityForResult(intent, 21);
                break;
            case 8:
                if (getActivity() != null) {
                    com.loopj.android.http.RequestParams javascriptPayload = new com.loopj.android.http.RequestParams();
                    // Feedback is saved only if there is a non-empty remark (postOnline) or at
                    // least one answered question (postOnlineWithCode).
                    boolean postOnline = false;
                    boolean postOnlineWithCode = false;
                    FeedbackContentValues values = new FeedbackContentValues();
                    // Declared outside the try so the catch can close whichever cursors were
                    // opened before a failure.
                    EraCursor eraCursor = null;
                    FeedbackCursor feedbackCursor = null;
                    try {
                        // The saved status is always 3, which onCreateView treats as locked.
                        int contactCustomer = 0, localStatus = -1;
                        String remark = "";
                        // Columns of questions not shown get 0 (no answer, as the skip path
                        // stores); ans1..ans7 have no default, so an insert without them fails.
                        values.putAns1(0);
                        values.putAns2(0);
                        values.putAns3(0);
                        values.putAns4(0);
                        values.putAns5(0);
                        values.putAns6(0);
                        values.putAns7(0);
                        values.putAns8(0);
                        values.putAns9(0);
                        values.putAns10(0);
                        // Child 0 is the header, the question rows follow
                        for (int i = 1; i < questionContainer.getChildCount(); i++) {

                            View questionView = questionContainer.getChildAt(i);
                            RadioGroup yesNoRadioGroup = (RadioGroup) questionView
                                    .findViewById(R.id.yes_no_radio_group);

                            int ans = 0;
                            // Yes is stored as 1, No as 2 and no choice as 0, the same codes the
                            // load switch in onCreateView reads back.
                            switch (yesNoRadioGroup.getCheckedRadioButtonId()) {
                                case R.id.yes_button:
                                    ans = 1;
                                    break;
                                case R.id.no_button:
                                    ans = 2;
                                    break;
                                default:
                                    ans = 0;
                                    break;
                            }

                            // The row's tag (its question number) decides which answer column it
                            // goes to, so a null question before it does not shift the answers.
                            int column = (Integer) questionView.getTag();
                            switch (column) {
                                case 1:
                                    values.putAns1(ans);
                                    break;
                                case 2:
                                    values.putAns2(ans);
                                    break;
                                case 3:
                                    values.putAns3(ans);
                                    break;
                                case 4:
                                    values.putAns4(ans);
                                    break;
                                case 5:
                                    values.putAns5(ans);
                                    break;
                                case 6:
                                    values.putAns6(ans);
                                    break;
                                case 7:
                                    values.putAns7(ans);
                                    break;
                                case 8:
                                    values.putAns8(ans);
                                    break;
                                case 9:
                                    values.putAns9(ans);
                                    break;
                                case 10:
                                    values.putAns10(ans);
                                    break;
                            }
                            // Any answered row, Yes or No, is enough to allow the save.
                            if (ans != 0) {
                                postOnlineWithCode = true;
                            }
                            // The key uses the question number, as the stored column does.
                            javascriptPayload.put("ans" + column, ans);
                        }

                        // This is the same checkbox as contactCheckBox, found again through
                        // getView(); checked stores 1, unchecked 0.
                        CheckBox contactCBox = (CheckBox) getView().findViewById(R.id.checkBox);
                        if (contactCBox.isChecked()) {
                            contactCustomer = 1;
                        }
                        // Add the user's remark
                        remark = remarkEditText.getText().toString();
                        // A remark of only spaces still counts as text, so it allows a save with
                        // no answers.
                        if (remark != null && remark.length() > 0) {
                            postOnline = true;
                        }
                        // Leaving here keeps the form editable and schedules no work, so the user
                        // can fill it in and submit again.
                        if (!postOnline && !postOnlineWithCode) {
                            Toast.makeText(getActivity(), "Nothing to post", Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // The era is chosen as in onCreateView, so the saved row is keyed to the
                        // era whose feedback was shown; an exception anywhere in this block goes
                        // to the catch below.
                        EraSelection eraSelection = new EraSelection();
                        eraSelection.status(3);
                        eraCursor = eraSelection.query(getActivity().getContentResolver());
                        eraCursor.moveToFirst();
                        values.putEraId(eraCursor.getId());
                        values.putContactCustomer(contactCustomer);

                        localStatus = 3;

                        values.putFeedbackStatus(localStatus);
                        values.putRemark(remark);
                        FeedbackSelection feedbackSelection = new FeedbackSelection();
                        feedbackSelection.eraId(eraCursor.getId());
                        feedbackCursor = feedbackSelection.query(getActivity().getContentResolver());
                        feedbackCursor.moveToFirst();
                        // A new feedback row is inserted for the era the first time; after that,
                        // the rows matching the era id are updated, so resubmitting overwrites the
                        // earlier answers.
                        if (feedbackCursor.getCount() < 1) {
                            values.insert(getActivity().getContentResolver());
                        } else {

                            values.update(getActivity().getContentResolver(), feedbackSelection);
                        }
                        feedbackCursor.close();


                        // The payload gathers the same answers, remark and contact flag plus the
                        // era's number and subNo.
                        javascriptPayload.put("eraNumber", eraCursor.getEraNumber());
                        javascriptPayload.put("subNo", eraCursor.getSubNo());
                        javascriptPayload.put("remark", remark);
                        javascriptPayload.put("contactCustomer", contactCustomer);


                        if (!eraCursor.isClosed()) {
                            eraCursor.close();
                        }
                    } catch (Exception e) {
                        if (feedbackCursor != null && !feedbackCursor.isClosed()) {
                            feedbackCursor.close();
                        }
                        if (eraCursor != null && !eraCursor.isClosed()) {
                            eraCursor.close();
                        }
                        Toast.makeText(getActivity(), "Feedback could not be saved", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Pending work with this tag is cancelled before the new request is added, so
                    // repeated submits leave just one job waiting.
                    androidx.work.WorkManager.getInstance(getContext()).cancelAllWorkByTag("com.weldazo.avis.worker.AddFeedbackWorker");
                    TimeUnit unit = TimeUnit.MINUTES;
                    // One-time request, delayed by 15 minutes and held until a network connection
                    // exists; no input data is set on it.
                    androidx.work.OneTimeWorkRequest.Builder workRequestBuilder = new androidx.work.OneTimeWorkRequest.Builder(AddFeedbackWorker.class)
                            .addTag("com.weldazo.avis.worker.AddFeedbackWorker");
                    androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
                    constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
                    androidx.work.WorkRequest workRequest = workRequestBuilder
                            .setConstraints(constraintsBuilder.build())
                            .setInitialDelay(15L, unit)
                            .build();
                    androidx.work.WorkManager.getInstance(getContext()).enqueue(workRequest);
                    // The form is locked here only after the save above succeeded; a failed save
                    // leaves the switch early.
                    submitButton.setEnabled(false);
                    ((GuestViewActivity) getActivity()).setChildrenEnabled(false, rootView);

                    // Dialog id 7; confirming it is handled by onPositiveButtonClicked(7), which
                    // opens the signature screen.
                    com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder dialogBuilder =
                            com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
                    dialogBuilder.setTitle(R.string.thanks_title);
                    dialogBuilder.setMessage(R.string.thanks_message);
                    dialogBuilder.setPositiveButtonText(R.string.ok);
                    // Confirming the thank-you dialog leads on to the signature screen
                    dialogBuilder.setRequestCode(7).setTargetFragment(this, 7).showAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNegativeButtonClicked(int i) {
        // Do nothing
    }

    @Override
    public final void onCancelled() {
        // Do nothing
    }

    /**
     * Submit does not save directly: it opens a yes/no dialog with id 8, and the save happens in
     * onPositiveButtonClicked(8).
     */
    @Override
    public void onClick(View v) {
        // Only the submit button has this listener, so only its id is handled.
        switch (v.getId()) {
            case R.id.submit_feedback:
                if (getActivity() != null) {
                    com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder dialogBuilder =
                            com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
                    dialogBuilder.setTitle(R.string.warning_app);
                    dialogBuilder.setMessage(R.string.are_you_sure);
                    dialogBuilder.setPositiveButtonText(R.string.yes);
                    dialogBuilder.setNegativeButtonText(R.string.no);
                    dialogBuilder.setRequestCode(8).setTargetFragment(this, 8).showAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNeutralButtonClicked() {
        // Do nothing
    }
}
