/*
 * Drives the trip-closure screen for the ERA named by the application's current token, reading and
 * writing that ERA's rows through provider selections filtered by ERA number and sub number, or by
 * the row id found from them. onResume runs refreshEraData, which copies the stored expense row
 * into the fields, reconciles the two ExpenseCache toll lists through saveTollData and
 * loadTollTotals, decides whether input is blocked and calls populateData for the route legs,
 * outcome buttons and signature. Closing a trip passes from the close button through saveExpenses,
 * confirmCloseTrip, the positive-button callback and validateAndSubmit to closeTrip. closeTrip
 * writes the closed status, inserts a status-update row and schedules alarms and a delayed worker.
 * The root view is inflated once and reused, and each EventBus register in onCreateView is matched
 * by the unregister in onDestroyView.
 */
package com.weldazo.avis.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.weldazo.avis.AddExpensesActivity;
import com.weldazo.avis.Avis;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.GuestViewActivity;
import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.api.ApiService;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.events.EraKeyEvent;
import com.weldazo.avis.events.FirstLongPairEvent;
import com.weldazo.avis.events.FourthLongPairEvent;
import com.weldazo.avis.events.SecondLongPairEvent;
import com.weldazo.avis.events.ThirdLongPairEvent;
import com.weldazo.avis.events.TollDetailsEvent;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.TollData;
import com.weldazo.avis.model.TollDetail;
import com.weldazo.avis.module.TollDataFetcher;
import com.weldazo.avis.provider.era.EraColumns;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.expenses.ExpensesColumns;
import com.weldazo.avis.provider.expenses.ExpensesContentValues;
import com.weldazo.avis.provider.expenses.ExpensesCursor;
import com.weldazo.avis.provider.expenses.ExpensesSelection;
import com.weldazo.avis.provider.feedback.FeedbackSelection;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementSelection;
import com.weldazo.avis.provider.images.ImagesColumns;
import com.weldazo.avis.provider.images.ImagesContentValues;
import com.weldazo.avis.provider.images.ImagesCursor;
import com.weldazo.avis.provider.images.ImagesSelection;
import com.weldazo.avis.provider.otpstatus.OtpStatusCursor;
import com.weldazo.avis.provider.otpstatus.OtpStatusSelection;
import com.weldazo.avis.provider.signature.SignatureCursor;
import com.weldazo.avis.provider.signature.SignatureSelection;
import com.weldazo.avis.provider.statusupdate.StatusUpdateColumns;
import com.weldazo.avis.provider.statusupdate.StatusUpdateContentValues;
import com.weldazo.avis.provider.statusupdate.StatusUpdateCursor;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;
import com.weldazo.avis.storage.StorageManager;
import com.weldazo.avis.util.AlarmHelper;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.ExpenseCache;
import com.weldazo.avis.widgets.BadgeView;
import com.weldazo.avis.widgets.FontHelper;
import com.weldazo.avis.worker.StatusUpdateWorker;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Closure screen for the current ERA. It covers route legs, expense entry, the toll list, the
 * customer signature and closing the trip. Dialog callbacks come back through
 * onPositiveButtonClicked() with request codes 17, 18 and 19. EventBus events refresh parts of the
 * screen only when they carry the current ERA number and sub number.
 */
public class ClosureFragment extends Fragment implements View.OnClickListener, com.avast.android.dialogs.iface.ISimpleDialogListener {
    private View rootView;
    /**
     * blockUserInputView, blockUserInputContainer and blockedInputText make up the overlay shown
     * while expense input is locked, either by refreshEraData when showExpense is 1 or by a
     * matching EraKeyEvent.
     */
    private View blockUserInputView;
    private View blockUserInputContainer;
    private TextView blockedInputText;
    private View signatureContainer;
    /**
     * Receives focus at the end of each refreshEraData pass, which takes focus away from the edit
     * fields that were just filled.
     */
    private View focusChanger;
    /**
     * Holds the three outcome buttons and is hidden once the trip counts as closed, that is, at
     * secondary status above 7 or exactly 2.
     */
    private View radioGroup = null;
    private View signatureButton = null;
    private TextView signatureTimestamp;
    private ImageView signatureImage = null;
    private TextView messageText;
    private EditText parkingQty = null;
    private EditText tollsQty = null;
    private EditText interStateQty = null;
    private EditText guideChargesQty = null;
    private EditText tipQty = null;
    private EditText otherQty = null;
    private EditText parkingAmount = null;
    private EditText interStateAmount = null;
    private EditText guideChargesAmount = null;
    private EditText tipAmount = null;
    private EditText otherAmount = null;
    /**
     * Shows the sum of the six count fields and is kept current by quantityWatcher.
     */
    private TextView totalQty = null;
    /**
     * Recomputes the count total on every edit of any of the six count fields, including edits
     * made through setText by loadTollTotals and refreshEraData. sumQuantities parses each field
     * as a double and truncates the sum, so counts of 2, 3 and 1.5 show as 6.
     */
    TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            int qty = sumQuantities();
            totalQty.setText(qty + "");
        }

        @Override
        public final void afterTextChanged(Editable s) {

        }
    };
    /**
     * Both typed into by the user and overwritten by loadTollTotals from the toll caches whenever
     * the screen refreshes or the toll dialog submits.
     */
    private EditText tollsAmount = null;
    private TextView totalAmount = null;
    /**
     * Recomputes the amount total on every edit of any of the six amount fields, tip included.
     * sumAmounts skips any field it cannot parse, so parking 50, tolls 120.5 and other "x" show as
     * 170.5.
     */
    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            double qty = sumAmounts();
            // Concatenating a double always gives a decimal point, so a total of 170 appears as
            // "170.0".
            totalAmount.setText(qty + "");
        }

        @Override
        public final void afterTextChanged(Editable s) {

        }
    };
    /**
     * Outcome buttons read by validateAndSubmit, which turns them into codes 10, 11, 12 or 23 when
     * the stored secondary status is below 7.
     */
    private RadioButton breakdownRadio = null;
    private RadioButton didNotUseRadio = null;
    private RadioButton didNotArriveRadio = null;
    private TextView submitExpensesButton = null;
    private TextView addImagesButton;
    /**
     * Relabelled and disabled once the trip is closed, by closeTrip right after closing or by
     * refreshEraData on later loads.
     */
    private Button closeTripButton = null;
    private View showExpenseImagesButton;
    private View showExpenseImagesContainer;
    private TextView eraNumberText;
    private TextView guestNameText;
    /**
     * Formats the signature timestamp in the device's default locale. SimpleDateFormat keeps
     * mutable state, and every caller of showSignature runs on the main thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
    /**
     * Route legs: the garage labels show formatted text, while the pickup-to-drop hour, minute and
     * distance fields are editable only for instant-payment ERAs below secondary status 8.
     */
    private TextView garageToPickupTime;
    private TextView garageToPickupDistance, pickupToDropHours, pickupToDropMinutes;
    private TextView dropToGarageDistance, pickupToDropDistance, dropToGarageTime;
    private ImageView editRouteButton;
    private TextView totalDistanceText;
    private TextView totalTimeText;
    /**
     * Created lazily by updateImageBadge the first time there is a pending image, and reused
     * afterwards.
     */
    private BadgeView imageBadge = null;
    private TextView totalAmountLabel;
    private View dividerView;
    private TextView tollsText;
    /**
     * Combined toll entries for the toll dialog, API-cache entries first and then DB-cache
     * entries, rebuilt on each loadTollTotals call.
     */
    private ArrayList tollList = new ArrayList();
    /**
     * Captured in onCreateView so the TollDetailsEvent handler can build its progress and retry
     * dialogs from it.
     */
    private Context context;

    /**
     * Rebuilds tollList from both ExpenseCache lists for the current token and writes the entry
     * count and amount sum into the toll fields; with no token nothing changes. A null list from
     * the cache counts as empty. Example: API amounts 100 and 50 plus one DB amount of 30 give a
     * count of "3" and an amount of "180.0".
     */
    void loadTollTotals() {
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        if (token == null) {
            return;
        }

        // A new list on every call, so entries from an earlier load never accumulate.
        tollList = new ArrayList();
        int i = 0;
        Double totalTollCharges = 0.0;
        List<TollData> apiList = ExpenseCache.getInstance(getContext()).loadApiDetails(token);
        List<TollData> dbList = ExpenseCache.getInstance(getContext()).loadDbDetails(token);
        if (apiList != null) {

            Iterator<TollData> iterator = apiList.iterator();
            while (iterator.hasNext()) {
                TollData details = iterator.next();
                i++;
                totalTollCharges += details.getAmount();
                tollList.add(details);
            }
        }
        if (dbList != null) {

            Iterator<TollData> iterator = dbList.iterator();
            while (iterator.hasNext()) {
                TollData details = iterator.next();
                i++;
                totalTollCharges += details.getAmount();
                tollList.add(details);
            }
        }
        // These setText calls fire quantityWatcher and amountWatcher, so the totals row follows
        // without a separate update.
        tollsAmount.setText(totalTollCharges + "");
        tollsQty.setText(i + "");
    }

    /**
     * Maps null, empty and non-integer text to 0, so "12.5" or "3 km" count as 0 and the distance
     * watcher never throws on odd input.
     */
    private int parseIntSafe(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            return 0;
        }
    }

    /**
     * Recomputes the total trip time shown in totalTimeText from the two garage-leg labels and the
     * pickup-to-drop hour and minute fields. Garage legs are read back from their display text
     * with parseDurationInSeconds and truncated to whole minutes. Example: "1 hr 20 mins", "15
     * mins" and 2 hours 10 minutes give 80 + 15 + 130 = 225 minutes, shown as "3 hr 45 min".
     */
    void updateTotalTime() {
        // The minute field is not part of this test, so minutes typed while the other three time
        // texts are empty do not update the label.
        if (!garageToPickupTime.getText().toString().isEmpty() || !pickupToDropHours.getText().toString().isEmpty() || !dropToGarageTime.getText().toString().isEmpty()) {
            Long totalMins;
            Long g2ps = parseDurationInSeconds(garageToPickupTime.getText().toString().trim());
            Long d2gs = parseDurationInSeconds(dropToGarageTime.getText().toString().trim());

            Long g2p = g2ps / 60;
            Long d2g = d2gs / 60;
            // A blank hour or minute field counts as 0.
            Long p2d_hour = pickupToDropHours.getText().toString().trim().isEmpty() ? 0 : Long.parseLong(pickupToDropHours.getText().toString().trim());
            Long p2d_hour_mins = p2d_hour * 60;
            Long p2d_mins = pickupToDropMinutes.getText().toString().trim().isEmpty() ? 0 : Long.parseLong(pickupToDropMinutes.getText().toString().trim());
            totalMins = p2d_mins + p2d_hour_mins;
            Log.d("totalTime1", g2p + "," + d2g + "," + totalMins);
            totalMins += g2p + d2g;
            // Integer division and remainder split the total minutes back into hours and minutes:
            // 225 gives 3 and 45.
            totalTimeText.setText(totalMins / 60 + " hr " + totalMins % 60 + " min");
        }
    }

    /**
     * Request 15 is the signature screen started from onClick; only an OK result reloads the
     * signature, and any exception from that reload is dropped. Request 16 is the expense image
     * screen: whatever its result, the fields are saved silently, the pending message is shown,
     * the add-expense schedule is renewed and the badge is recounted.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            try {
                loadSignature();
            } catch (Exception e) {

            }
        }
        if (requestCode == 16) {
            saveExpenses(false);
            if (messageText != null) {
                messageText.setVisibility(View.VISIBLE);
            }
            AppUtils.scheduleAddExpense(getActivity());
            refreshImageBadge();
        }
    }

    /**
     * Sets image status back to 0 for every status-1 image of this ERA whose stored path equals
     * the toll entry's image URI, ignoring case. saveExpenses calls it for cash ("C") tolls, and
     * updateImageBadge counts status-0 images, so each reset image becomes part of the badge
     * count.
     */
    private void clearImageStatus(TollData details, long eraId) {
        ImagesSelection sel = new ImagesSelection();
        sel.imageStatus(1).and().eraId(eraId);
        ImagesCursor cursor = sel.query(getActivity().getContentResolver(), ImagesColumns.ALL_COLUMNS);
        // An empty result skips the loop; the cursor is still closed afterwards.
        if (cursor.moveToFirst()) {
            do {
                if (cursor.getPath().equalsIgnoreCase(details.getImageUri(getContext()))) {
                    ImagesContentValues contentValues = new ImagesContentValues();
                    contentValues.putImageStatus(0);
                    ImagesSelection match = new ImagesSelection();
                    // Each match is updated through its own row id, one update per matching image.
                    match.id(cursor.getId());
                    contentValues.update(getActivity().getContentResolver(), match);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }


    /**
     * Inflates and wires the layout only on the first call and keeps it in rootView; later calls
     * return the same view. Widget lookups, listeners and the toll fetch therefore happen once per
     * fragment instance, while EventBus registration and the stored context happen on every call.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.e_ra_closure_screen, container, false);
            RelativeLayout mRootView = (RelativeLayout) rootView.findViewById(R.id.fragment_container);
            focusChanger = rootView.findViewById(R.id.focus_changer);
            blockedInputText = (TextView) rootView.findViewById(R.id.block_user_input);
            blockUserInputContainer = rootView.findViewById(R.id.block_user_input_container);
            blockUserInputView = rootView.findViewById(R.id.block_user_input_view);
            blockedInputText.setTypeface(FontHelper.getTypeface(getActivity()));
            signatureButton = rootView.findViewById(R.id.customer_signature_button);
            signatureImage = (ImageView) rootView.findViewById(R.id.signature_image_view);
            signatureTimestamp = (TextView) rootView.findViewById(R.id.signature_image_view_timestamp);
            signatureContainer = rootView.findViewById(R.id.signature_image_view_container);
            radioGroup = rootView.findViewById(R.id.radioGroup);
            signatureButton.setOnClickListener(this);
            rootView.findViewById(R.id.add_images_button).setOnClickListener(this);
            addImagesButton = (TextView) rootView.findViewById(R.id.add_images_button);
            submitExpensesButton = (TextView) rootView.findViewById(R.id.submit_expenses_button);
            submitExpensesButton.setOnClickListener(this);
            eraNumberText = (TextView) rootView.findViewById(R.id.summary_era_number);
            guestNameText = (TextView) rootView.findViewById(R.id.summary_name_company);
            breakdownRadio = (RadioButton) rootView.findViewById(R.id.breakdown_radio_button);
            didNotUseRadio = (RadioButton) rootView.findViewById(R.id.summary_did_not_user_radio_button);
            didNotArriveRadio = (RadioButton) rootView.findViewById(R.id.summary_did_not_arrive_radio_button);
            closeTripButton = (Button) rootView.findViewById(R.id.close_trip);
            closeTripButton.setOnClickListener(this);
            showExpenseImagesButton = rootView.findViewById(R.id.show_expense_images);
            showExpenseImagesContainer = rootView.findViewById(R.id.show_expense_images_container);
            showExpenseImagesButton.setOnClickListener(this);
            garageToPickupTime = (TextView) rootView.findViewById(R.id.g2p_time);
            garageToPickupDistance = (TextView) rootView.findViewById(R.id.g2p_distance);
            pickupToDropHours = (TextView) rootView.findViewById(R.id.p2d_time);
            pickupToDropMinutes = (TextView) rootView.findViewById(R.id.et_p2d_timemin);
            dropToGarageDistance = (TextView) rootView.findViewById(R.id.d2g_distance);
            pickupToDropDistance = (TextView) rootView.findViewById(R.id.p2d_distance);
            dropToGarageTime = (TextView) rootView.findViewById(R.id.d2g_time);
            editRouteButton = (ImageView) rootView.findViewById(R.id.edit_pickup_drop_off);
            totalDistanceText = (TextView) rootView.findViewById(R.id.totalKms_distance);
            totalTimeText = (TextView) rootView.findViewById(R.id.totalKms_time);
            totalAmountLabel = (TextView) rootView.findViewById(R.id.tv_total);
            dividerView = rootView.findViewById(R.id.view);


            totalQty = (TextView) rootView.findViewById(R.id.total_qty);
            totalAmount = (TextView) rootView.findViewById(R.id.total_amount);

            parkingQty = (EditText) rootView.findViewById(R.id.parking_qty);
            // All six count fields share quantityWatcher, so editing any one recomputes the full
            // count total.
            parkingQty.addTextChangedListener(quantityWatcher);
            tollsQty = (EditText) rootView.findViewById(R.id.tolls_qty);
            tollsQty.addTextChangedListener(quantityWatcher);
            interStateQty = (EditText) rootView.findViewById(R.id.inter_state_qty);
            interStateQty.addTextChangedListener(quantityWatcher);
            guideChargesQty = (EditText) rootView.findViewById(R.id.guide_charges_qty);
            guideChargesQty.addTextChangedListener(quantityWatcher);
            tipQty = (EditText) rootView.findViewById(R.id.tip_qty);
            tipQty.addTextChangedListener(quantityWatcher);
            otherQty = (EditText) rootView.findViewById(R.id.other_qty);
            otherQty.addTextChangedListener(quantityWatcher);

            parkingAmount = (EditText) rootView.findViewById(R.id.parking_amount);
            // All six amount fields, including tip, share amountWatcher, so editing any one
            // recomputes the full amount total.
            parkingAmount.addTextChangedListener(amountWatcher);
            tollsAmount = (EditText) rootView.findViewById(R.id.tolls_amount);
            tollsAmount.addTextChangedListener(amountWatcher);
            interStateAmount = (EditText) rootView.findViewById(R.id.inter_state_amount);
            interStateAmount.addTextChangedListener(amountWatcher);
            guideChargesAmount = (EditText) rootView.findViewById(R.id.guide_charges_amount);
            guideChargesAmount.addTextChangedListener(amountWatcher);
            tipAmount = (EditText) rootView.findViewById(R.id.tip_amount);
            tipAmount.addTextChangedListener(amountWatcher);
            otherAmount = (EditText) rootView.findViewById(R.id.other_amount);
            otherAmount.addTextChangedListener(amountWatcher);

            tollsText = (TextView) rootView.findViewById(R.id.tolls_text);
            // No transformation is applied to this label, so the image span built below is drawn
            // as set.
            tollsText.setTransformationMethod(null);
            messageText = (TextView) rootView.findViewById(R.id.message_text_view);
            messageText.setVisibility(View.GONE);

            // The label ends in two spaces; the span set below covers only the last one, so the
            // add icon takes that space and the first keeps a gap before it.
            SpannableString text = new
                    SpannableString(getResources().getString(R.string.tolls).toUpperCase() + "  ");
            Drawable image = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.ic_add_circle_black_24dp);
            // An ImageSpan draws its drawable at the drawable's bounds, so the bounds are set to
            // the intrinsic size first.
            image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
            ImageSpan imgSpan = new ImageSpan(image);
            text.setSpan(imgSpan, text.length() - 1, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            tollsText.setText(text);
            tollsText.setOnClickListener(this);


            // The toll fetch starts only when the view is first built and a token exists; a reused
            // view does not fetch again.
            ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
            if (token != null) {
                long ERANo = token.getERANumber();
                long subNumber = token.getERASubNumber();
                TollDataFetcher.getInstance().fetchTolls(getContext(), token);
            }

        } else {
            // A view can have only one parent, so the reused view is removed from the container it
            // was last attached to before it is returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Runs on every pass, for a new or a reused view, and pairs with the EventBus call in onDestroyView.
        EventBus.getDefault().register(this);
        // Refreshed on every call, so the TollDetailsEvent handler builds its dialogs from the
        // current context.
        context = getContext();
        return rootView;
    }


    /**
     * Unregisters the subscriber added in onCreateView, so events posted while the view is gone
     * reach none of the handlers, and asks the host to hide its progress display. The host must be
     * an ERAActivity, since it is cast without a check.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ((ERAActivity) getActivity()).hideProgress();
    }

    /**
     * Adds the six count fields as doubles, reading empty fields as 0, and truncates toward zero
     * when casting to int. Example: 2, 0, 1, blank, 1.5 and 3 add to 7.5 and return 7.
     */
    final int sumQuantities() {
        double sum = 0;
        sum += Double.parseDouble(parkingQty.getText() != null && parkingQty.getText().toString().length() > 0 ? parkingQty.getText().toString() : "0");
        sum += Double.parseDouble(tollsQty.getText() != null && tollsQty.getText().toString().length() > 0 ? tollsQty.getText().toString() : "0");
        sum += Double.parseDouble(interStateQty.getText() != null && interStateQty.getText().toString().length() > 0 ? interStateQty.getText().toString() : "0");
        sum += Double.parseDouble(guideChargesQty.getText() != null && guideChargesQty.getText().toString().length() > 0 ? guideChargesQty.getText().toString() : "0");
        sum += Double.parseDouble(tipQty.getText() != null && tipQty.getText().toString().length() > 0 ? tipQty.getText().toString() : "0");
        sum += Double.parseDouble(otherQty.getText() != null && otherQty.getText().toString().length() > 0 ? otherQty.getText().toString() : "0");
        return (int) sum;
    }

    /**
     * Adds the six amount fields, tip included, as doubles with empty fields as 0. Each field has
     * its own try block, so text such as "12a" contributes nothing while the other fields still
     * count: 50, "12a" and 30 return 80.0.
     */
    final double sumAmounts() {
        double d = 0;
        try {
            d += Double.parseDouble(parkingAmount.getText() != null && parkingAmount.getText().toString().length() > 0 ? parkingAmount.getText().toString() : "0");
        } catch (NumberFormatException numberFormatException) {
        }
        try {
            d += Double.parseDouble(tollsAmount.getText() != null && tollsAmount.getText().toString().length() > 0 ? tollsAmount.getText().toString() : "0");
        } catch (NumberFormatException numberFormatException) {
        }
        try {
            d += Double.parseDouble(interStateAmount.getText() != null && interStateAmount.getText().toString().length() > 0 ? interStateAmount.getText().toString() : "0");
        } catch (NumberFormatException numberFormatException) {
        }
        try {
            d += Double.parseDouble(guideChargesAmount.getText() != null && guideChargesAmount.getText().toString().length() > 0 ? guideChargesAmount.getText().toString() : "0");
        } catch (NumberFormatException numberFormatException) {
        }
        try {
            d += Double.parseDouble(tipAmount.getText() != null && tipAmount.getText().toString().length() > 0 ? tipAmount.getText().toString() : "0");
        } catch (NumberFormatException numberFormatException) {
        }
        try {
            d += Double.parseDouble(otherAmount.getText() != null && otherAmount.getText().toString().length() > 0 ? otherAmount.getText().toString() : "0");
        } catch (NumberFormatException numberFormatException) {
        }
        return d;
    }

    /**
     * Drops every character that is not an ASCII digit and parses what remains, so "2 km" gives 2.
     * Text with no digits leaves an empty string, and parseInt then throws NumberFormatException.
     */
    public static int extractDigits(String in) {
        int out;
        out = Integer.parseInt(in.replaceAll("[^0-9]", ""));
        return out;
    }

    /**
     * Walks the view tree under the given view depth-first. Children with no tag are disabled;
     * children whose tag text equals "Submit Expenses", ignoring case, are made clickable and
     * focusable and dimmed to 30% opacity; children with any other tag are left as they are.
     * Nested groups are visited the same way whatever their own tag. The argument must be a
     * ViewGroup because of the cast.
     */
    public final void setViewsEnabled(boolean isEnabled, View view) {
        String tag = "Submit Expenses";
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i).getTag() == null) {
                viewGroup.getChildAt(i).setEnabled(false);
            } else if (viewGroup.getChildAt(i).getTag().toString().equalsIgnoreCase(tag)) {
                viewGroup.getChildAt(i).setClickable(true);
                viewGroup.getChildAt(i).setFocusable(true);
                viewGroup.getChildAt(i).setAlpha(0.3f);
            }
            if (viewGroup.getChildAt(i) instanceof ViewGroup)
                setViewsEnabled(false, (ViewGroup) viewGroup.getChildAt(i));
        }
    }

    /**
     * Shows the signature area and, when a path is given, decodes that file into the image; a
     * timestamp of -1 leaves the timestamp label as it was. The signature button is disabled in
     * every case, including a null path, and nothing here re-enables it.
     */
    final void showSignature(String filePath, long timestamp) {
        signatureContainer.setVisibility(View.VISIBLE);
        if (filePath != null) {
            // decodeFile returns null for a missing or unreadable file, which clears the image
            // instead of throwing.
            Bitmap bit = BitmapFactory.decodeFile(filePath);
            signatureImage.setImageBitmap(bit);

            if (timestamp != -1) {
                signatureTimestamp.setText(dateFormat.format(new Date(timestamp)));
            }
        }
        signatureButton.setEnabled(false);

    }

    /**
     * onResume already runs on the main thread, and runOnUiThread runs the action at once when
     * called from that thread, so refreshEraData finishes before onResume returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.d("handleSignature", "onResume");
        requireActivity().runOnUiThread(ClosureFragment.this::refreshEraData);
    }

    @Override
    public final void onNeutralButtonClicked() {
    }

    @Override
    public final void onNegativeButtonClicked(int dialogCode) {
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Handles the positive button of this fragment's dialogs by request code: 18 from
     * confirmCloseTrip and 19 from the signature warning in validateAndSubmit; 17 from
     * saveExpenses matches neither branch. For 18, validateAndSubmit(true) runs first and may
     * close the trip or stop at the warning. Afterwards, for an ERA whose payment type is
     * "instant", the typed pickup-to-drop values are stored and the leg totals are posted,
     * whichever way the validation ended.
     */
    @Override
    public final void onPositiveButtonClicked(int dialogCode) {
        // Holds the drop-to-garage time in seconds; it is declared out here but only filled inside
        // the instant-payment branch.
        int d2g = 0;
        if (dialogCode == 18) {
            validateAndSubmit(true);
            ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
            // Without a token, code 18 ends here after the validation, and no route data is
            // written.
            if (token == null) return;
            long ERANo = token.getERANumber();
            long subNumber = token.getERASubNumber();
            EraSelection sel = new EraSelection();
            sel.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
            EraCursor cursor = sel.query(getActivity().getContentResolver());
            // No matching row: the cursor is closed and nothing is stored or posted.
            if (cursor.getCount() < 1) {
                cursor.close();
                return;
            }
            cursor.moveToFirst();

            if (cursor.getPaymentType() != null && cursor.getPaymentType().equals("instant")) {
                if (getActivity() == null) {
                    Log.e("showDialogPayment", "Activity is null.");

                } else {
                    ERAToken token1 = ((Avis) getActivity().getApplication()).getERAToken();
                    if (token1 != null) {
                        EraSelection eraSelection = new EraSelection();
                        eraSelection.eraNumber(token1.getERANumber()).and().subNo(token1.getERASubNumber());
                        EraContentValues cv = new EraContentValues();
                        int p2d_mtr = 0, p2d_tim = 0;
                        try {
                            // Converts the kilometre text to whole meters: "12.5" becomes 12500.
                            // Text that does not parse leaves 0, and that 0 is still written.
                            p2d_mtr = (int) (Double.parseDouble(pickupToDropDistance.getText().toString().trim()) * 1000);
                        } catch (NumberFormatException ex) {
                        }
                        cv.putPickupToDropDistance(p2d_mtr + "");
                        try {
                            // Hours become seconds first and minutes are added on: 2 hours 10
                            // minutes store 7800. If the hour text fails to parse, the minute line
                            // is skipped too and 0 is stored; if only the minute text fails, the
                            // hour seconds are kept.
                            p2d_tim = Integer.parseInt(pickupToDropHours.getText().toString().trim()) * 60 * 60;
                            p2d_tim = Integer.parseInt(pickupToDropMinutes.getText().toString().trim()) * 60 + p2d_tim;
                        } catch (NumberFormatException ex) {
                        }
                        cv.putPickupToDropTime(p2d_tim + "");
                        // Both values go into the ERA row as strings in meters and seconds, the
                        // same units populateData parses back.
                        cv.update(getContext().getContentResolver(), eraSelection);
                        // The row is read again so the values just written are part of the totals
                        // below.
                        ERAToken roken = ((Avis) getActivity().getApplication()).getERAToken();
                        if (roken != null) {
                            EraSelection sel2 = new EraSelection();
                            sel2.eraNumber(roken.getERANumber()).and().subNo(roken.getERASubNumber());
                            EraCursor eraCursor = sel2.query(getActivity().getContentResolver());
                            eraCursor.moveToFirst();

                            String g2p_mtr = eraCursor.getGarageToPickupDistance();
                            String g2p_tim = eraCursor.getGarageToPickupTime();
                            String p2d_mtr_old = eraCursor.getPickupToDropDistance();
                            String p2d_tim_old = eraCursor.getPickupToDropTime();
                            String d2g_mtr = eraCursor.getDropToGarageDistance();
                            String d2g_tim = eraCursor.getDropToGarageTime();
                            eraCursor.close();


                            // Every stored leg that is null, empty or not an integer counts as 0.
                            int g2p_distance = 0, g2p_time = 0,
                                    p2d_distance = 0, p2d_time = 0,
                                    d2g_distance = 0,
                                    totalDist = 0, totalTim = 0;
                            if (g2p_mtr != null && !TextUtils.isEmpty(g2p_mtr)) {
                                try {
                                    g2p_distance = Integer.parseInt(g2p_mtr);
                                } catch (NumberFormatException ex) {
                                }
                            }
                            if (g2p_tim != null && !TextUtils.isEmpty(g2p_tim)) {
                                try {
                                    g2p_time = Integer.parseInt(g2p_tim);
                                } catch (NumberFormatException ex) {
                                }
                            }
                            if (p2d_mtr_old != null && !TextUtils.isEmpty(p2d_mtr_old)) {
                                try {
                                    p2d_distance = Integer.parseInt(p2d_mtr_old);
                                } catch (NumberFormatException ex) {
                                }
                            }
                            if (p2d_tim_old != null && !TextUtils.isEmpty(p2d_tim_old)) {
                                try {
                                    p2d_time = Integer.parseInt(p2d_tim_old);
                                } catch (NumberFormatException ex) {
                                }
                            }
                            if (d2g_mtr != null && !TextUtils.isEmpty(d2g_mtr)) {
                                try {
                                    d2g_distance = Integer.parseInt(d2g_mtr);
                                } catch (NumberFormatException ex) {
                                }
                            }
                            if (d2g_tim != null && !TextUtils.isEmpty(d2g_tim)) {
                                try {
                                    d2g = Integer.parseInt(d2g_tim);
                                } catch (NumberFormatException ex) {
                                }
                            }
                            // Totals add the three legs in meters and in seconds; for example 2000
                            // + 12500 + 1500 meters give 16000.
                            totalDist = g2p_distance + p2d_distance + d2g_distance;
                            totalTim = g2p_time + p2d_time + d2g;
                            ApiService apiService = ApiClient.getApiService();
                            HashMap params = new HashMap();
                            // Each value that is 0 or less is sent as an empty string instead of a
                            // number, and the same holds for both totals.
                            if (g2p_distance > 0)
                                params.put("g2pDistance", g2p_distance + "");
                            else
                                params.put("g2pDistance", "");
                            if (g2p_time > 0)
                                params.put("g2pTime", g2p_time + "");
                            else
                                params.put("g2pTime", "");
                            if (p2d_distance > 0)
                                params.put("p2dDistance", p2d_distance + "");
                            else
                                params.put("p2dDistance", "");
                            if (p2d_time > 0)
                                params.put("p2dTime", p2d_time + "");
                            else
                                params.put("p2dTime", "");
                            if (d2g_distance > 0)
                                params.put("d2gDistance", d2g_distance + "");
                            else
                                params.put("d2gDistance", "");
                            if (d2g > 0)
                                params.put("d2gTime", d2g + "");
                            else
                                params.put("d2gTime", "");

                            if (totalDist > 0)
                                params.put("totalDistance", totalDist + "");
                            else
                                params.put("totalDistance", "");
                            if (totalTim > 0)
                                params.put("totalTime", totalTim + "");
                            else
                                params.put("totalTime", "");
                            // The request carries the ERA number as a string and the parameter map
                            // built above.
                            apiService.postKmsEraDetails(roken.getERANumber() + "", "http://portal.example", params)
                                    .enqueue(new ApiLogCallback());

                        }
                    }
                }
            }
            // Reached on both the instant and the other payment types; the early return above
            // closes the cursor itself.
            cursor.close();
        } else if (dialogCode == 19) {
            // Code 19 means the driver accepted the missing-signature warning, so validation runs
            // again with the warning switched off and can go on to close the trip.
            validateAndSubmit(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The result comes back to onActivityResult with code 16, which saves silently and
            // recounts the image badge.
            case R.id.add_images_button: {
                startActivityForResult(new Intent(getActivity(), AddExpensesActivity.class), 16);
            }
            break;
            case R.id.close_trip: {
                // Blank fields are read as -1 and rewritten to "0" before saveExpenses runs.
                // Closing a trip therefore treats empty expense fields as zero instead of
                // reporting them missing. Tip is read but not rewritten. Integer fields must hold
                // whole numbers, because parseInt throws on anything else, including text with
                // surrounding spaces, and the close then stops with a message.
                try {
                int parking_qty = Integer.parseInt(parkingQty.getText() != null && parkingQty.getText().toString().trim().length() > 0 ? parkingQty.getText().toString() : "-1");
                int tolls_qty = Integer.parseInt(tollsQty.getText() != null && tollsQty.getText().toString().trim().length() > 0 ? tollsQty.getText().toString() : "-1");
                int inter_state_qty = Integer.parseInt(interStateQty.getText() != null && interStateQty.getText().toString().trim().length() > 0 ? interStateQty.getText().toString() : "-1");
                int guide_charges_qty = Integer.parseInt(guideChargesQty.getText() != null && guideChargesQty.getText().toString().trim().length() > 0 ? guideChargesQty.getText().toString() : "-1");
                int other_qty = Integer.parseInt(otherQty.getText() != null && otherQty.getText().toString().trim().length() > 0 ? otherQty.getText().toString() : "-1");
                int parking_amount = Integer.parseInt(parkingAmount.getText() != null && parkingAmount.getText().toString().trim().length() > 0 ? parkingAmount.getText().toString() : "-1");
                Double tolls_amount = Double.parseDouble(tollsAmount.getText() != null && tollsAmount.getText().toString().trim().length() > 0 ? tollsAmount.getText().toString() : "-1");
                int inter_state_amount = Integer.parseInt(interStateAmount.getText() != null && interStateAmount.getText().toString().trim().length() > 0 ? interStateAmount.getText().toString() : "-1");
                int guide_charges_amount = Integer.parseInt(guideChargesAmount.getText() != null && guideChargesAmount.getText().toString().trim().length() > 0 ? guideChargesAmount.getText().toString() : "-1");
                int other_amount = Integer.parseInt(otherAmount.getText() != null && otherAmount.getText().toString().trim().length() > 0 ? otherAmount.getText().toString() : "-1");
                int tip_amount = Integer.parseInt(tipAmount.getText() != null && tipAmount.getText().toString().trim().length() > 0 ? tipAmount.getText().toString() : "-1");


                clampToZero(parkingQty, parking_qty);
                clampToZero(tollsQty, tolls_qty);
                clampToZero(interStateQty, inter_state_qty);
                clampToZero(guideChargesQty, guide_charges_qty);
                clampToZero(otherQty, other_qty);
                clampToZero(parkingAmount, parking_amount);
                // Toll amount is a double, so it is checked here instead of through clampToZero,
                // which takes an int.
                if (tolls_amount < 0)
                    tollsAmount.setText("0");
                clampToZero(interStateAmount, inter_state_amount);
                clampToZero(guideChargesAmount, guide_charges_amount);
                clampToZero(otherAmount, other_amount);
                } catch (NumberFormatException e) {
                    // Any integer field holding a decimal or other text lands here; the exception
                    // message is shown and nothing is saved or confirmed.
                    showMessage(true, e.getMessage());
                    return;
                }

                // saveExpenses re-reads the fields, which now hold "0" in place of blanks, so its
                // missing-field checks pass. It reports no result, so the confirmation below
                // follows even when it stopped with a message; on success it also requests its own
                // code-17 dialog.
                saveExpenses(true);

                ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
                EraSelection sel = new EraSelection();
                // Without a token the close stops here, after the expenses have already been
                // saved.
                if (token == null) return;
                sel.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
                CursorWrapper eraCursor = sel.query(getActivity().getContentResolver(), EraColumns.ALL_COLUMNS);

                try {
                    // confirmCloseTrip's dialog returns code 18 to onPositiveButtonClicked(). A
                    // missing row ends the screen instead.
                    if (eraCursor.getCount() > 0) {
                        confirmCloseTrip();
                    } else {
                        Toast.makeText(getActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                        ((ERAActivity) getActivity()).returnToDashboard();
                    }
                } finally {
                    eraCursor.close();
                }
            }
            break;
            case R.id.submit_expenses_button: {
                // Saves with messages and the code-17 dialog, then updates the pending-expense
                // message from the stored status; since a successful save stores status 0, the
                // message then ends visible.
                saveExpenses(true);
                updateExpenseVisibility();
            }
            break;
            case R.id.show_expense_images: {
                // Opened without a request code, so returning from it triggers no save or badge
                // update here; onResume still refreshes the screen.
                Intent intent = new Intent(getActivity(), AddExpensesActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.customer_signature_button: {
                Intent intent = new Intent(getActivity(), GuestViewActivity.class);
                // The extra view_id 21 is passed to the guest view screen; its result returns with
                // code 15 and reloads the signature when OK.
                intent.putExtra("view_id", 21);
                startActivityForResult(intent, 15);
            }
            break;
            case R.id.tolls_text: {
                // Loads from the caches only when the list is empty; otherwise the list from the
                // last loadTollTotals is used as it is.
                if (tollList.size() == 0) {
                    loadTollTotals();
                }
                ArrayList dataSet = tollList;
                final TollDetailsDialogFragment dialogFragment = new TollDetailsDialogFragment();
                Bundle args = new Bundle();
                // The dialog gets its own copy of the list, so later rebuilds of tollList do not
                // change what it shows.
                args.putParcelableArrayList("toll_data_list", new ArrayList(dataSet));
                dialogFragment.setArguments(args);
                dialogFragment.show(getActivity().getSupportFragmentManager(), TollDetailsDialogFragment.class.getSimpleName());
                dialogFragment.setSubmitListener(new TollDetailsDialogFragment.SubmitListener() {
                    @Override
                    public void onTollSubmitted() {
                        // the caches changed: store them and reload the totals
                        saveTollData();
                        loadTollTotals();
                        dialogFragment.dismiss();
                    }
                });
                break;
            }
        }
    }

    /**
     * Merges both toll caches into one map keyed by name, an underscore and time, so entries
     * sharing a name and time keep one copy and the DB-cache copy wins over the API-cache copy.
     * The merged entries are split again by toll type: the two listed types, compared ignoring
     * case, go back to the API cache and every other entry, including a null type, to the DB
     * cache. HashMap iteration order is not insertion order, so the saved lists can come back
     * reordered.
     */
    void saveTollData() {
        HashMap<String, TollData> tollDataHashMap = new HashMap<>();
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        List<TollData> pds = ExpenseCache.getInstance(getContext()).loadApiDetails(token);
        for (TollData details : pds) {
            tollDataHashMap.put(details.getName() + "_" + details.getTime(), details);
        }
        List<TollData> costList = ExpenseCache.getInstance(getContext()).loadDbDetails(token);
        for (TollData details : costList) {
            tollDataHashMap.put(details.getName() + "_" + details.getTime(), details);
        }
        Iterator<String> it = tollDataHashMap.keySet().iterator();

        ArrayList<TollData> fastTagList = new ArrayList<>();
        ArrayList<TollData> pdsDeeta = new ArrayList<>();
        while (it.hasNext()) {
            String key = it.next();
            TollData details = tollDataHashMap.get(key);
            if (details.getTollType() != null && (details.getTollType().equalsIgnoreCase("mmi") || details.getTollType().equalsIgnoreCase("HDFC"))) {
                fastTagList.add(details);
            } else {
                pdsDeeta.add(details);
            }

        }

        ExpenseCache.getInstance(getContext()).saveApiDetails(fastTagList, token);
        ExpenseCache.getInstance(getContext()).saveDbDetails(pdsDeeta, token);
    }

    /**
     * Decides the final secondary status for the current ERA and, when no check stops it, hands
     * that code to closeTrip. With no matching row it shows a toast and returns to the dashboard.
     * A stored secondary status below 7 needs one of the three outcome buttons; without one, a
     * message is shown and nothing closes. Every early return still closes the cursors through the
     * finally blocks.
     */
    void validateAndSubmit(boolean showDialog) {
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();

        EraSelection eraSel = new EraSelection();
        eraSel.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
        EraCursor dealerEraCursor = eraSel.query(getActivity().getContentResolver());
        try {
            if (dealerEraCursor.getCount() > 0) {
                dealerEraCursor.moveToFirst();
            } else {
                Toast.makeText(getActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                ((ERAActivity) getActivity()).returnToDashboard();
                return;
            }
            EraSelection sel = new EraSelection();
            sel.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
            EraCursor eraCursor = sel.query(getActivity().getContentResolver());
            com.loopj.android.http.RequestParams params;
            int signatureStatus;
            int statuscode;
            try {
                eraCursor.moveToFirst();
                int count = eraCursor.getCount();
                if (count > 0 && ("" + eraCursor.getEraNumber()).equalsIgnoreCase("" + token.getERANumber())) {
                    ("" + eraCursor.getSubNo()).equalsIgnoreCase("" + token.getERASubNumber());
                }
                long eraId = dealerEraCursor.getId();
                params = new com.loopj.android.http.RequestParams();
                SignatureSelection sls = new SignatureSelection();
                boolean hasSignature = false;
                sls.eraId(eraId);
                CursorWrapper signatures = sls.query(getActivity().getContentResolver());
                try {
                    hasSignature = signatures.getCount() > 0;
                } finally {
                    signatures.close();
                }

                // 1 means at least one signature row exists for the ERA id and 2 means none; the
                // same 1/2 convention is used below for future requirements and feedback.
                signatureStatus = hasSignature ? 1 : 2;
                params.put("eraNumber", dealerEraCursor.getEraNumber());
                params.put("subNo", dealerEraCursor.getSubNo());
                // Starts from the stored secondary status and is replaced by one of the codes
                // below.
                statuscode = dealerEraCursor.getSecondaryStatus();
                ExpensesSelection expensesSelection = new ExpensesSelection();
                expensesSelection.eraId(dealerEraCursor.getId());
                ExpensesCursor expensesCursor1 = expensesSelection.query(getActivity().getContentResolver());
                expensesCursor1.moveToFirst();
                try {
                    // If more than one button is checked, did-not-use wins over did-not-arrive,
                    // which wins over breakdown. Example: stored status 4 with breakdown checked
                    // and no expense row gives 23; with an expense row whose status is 0 it gives
                    // 12.
                    if (statuscode < 7) {
                        if (didNotUseRadio.isChecked() || didNotArriveRadio.isChecked() || breakdownRadio.isChecked()) {
                            if (didNotUseRadio.isChecked()) {
                                statuscode = 10;
                            } else if (didNotArriveRadio.isChecked()) {
                                statuscode = 11;
                            } else if (breakdownRadio.isChecked()) {
                                if (expensesCursor1.getCount() > 0 && expensesCursor1.getExpenseStatus() != 1) {
                                    statuscode = 12;
                                } else {
                                    statuscode = 23;
                                }
                            }
                        } else {
                            showMessage(true, getString(R.string.please_select_an_option));
                            return;
                        }
                    } else {
                        // From status 7 upward the code depends only on the expense row: 8 when a
                        // row exists with a status above 0, otherwise 9, so a stored 7 with no
                        // expense row gives 9.
                        if (expensesCursor1.getCount() > 0 && expensesCursor1.getExpenseStatus() > 0) {
                            statuscode = 8;
                        } else {
                            statuscode = 9;
                        }
                    }
                } finally {
                    expensesCursor1.close();
                }
                OtpStatusSelection otpStatusSelection = new OtpStatusSelection();
                otpStatusSelection.eraId(dealerEraCursor.getId());
                OtpStatusCursor otpStatusCursor = otpStatusSelection.query(getActivity().getContentResolver());
                try {
                // The signature warning appears only when all of these hold: no signature exists,
                // showDialog is true, the stored secondary status is above 6, and the derived code
                // is not 10, 11 or 2. When the end OTP flag is 1, an end OTP submit status of 1
                // also suppresses the warning. The warning returns code 19 to
                // onPositiveButtonClicked().
                if (otpStatusCursor.getCount() > 0) {
                    otpStatusCursor.moveToFirst();
                    if (otpStatusCursor.getEndOtpFlag() == 1) {
                        if ((otpStatusCursor.getEndOtpSubmitStatus() != 1) && signatureStatus != 1 && showDialog && eraCursor.getSecondaryStatus() > 6 && statuscode != 10 && statuscode != 2 && statuscode != 11) {
                            if (isAdded() && ERAActivity.resumed && getActivity() == null)
                                return;
                            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder dialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
                            dialog.setTitle(R.string.warning_app);
                            dialog.setMessage(R.string.signature_missing);
                            dialog.setPositiveButtonText(R.string.ok);
                            dialog.setNegativeButtonText(R.string.cancel);
                            dialog.setRequestCode(19).setTargetFragment(this, 19).showAllowingStateLoss();
                            return;
                        }
                    } else {
                        if (signatureStatus != 1 && showDialog && eraCursor.getSecondaryStatus() > 6 && statuscode != 10 && statuscode != 2 && statuscode != 11) {
                            if (isAdded() && ERAActivity.resumed && getActivity() == null)
                                return;
                            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder dialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
                            dialog.setTitle(R.string.warning_app);
                            dialog.setMessage(R.string.signature_missing);
                            dialog.setPositiveButtonText(R.string.ok);
                            dialog.setNegativeButtonText(R.string.cancel);

                            dialog.setRequestCode(19).setTargetFragment(this, 19).showAllowingStateLoss();
                            return;
                        }
                    }
                } else {
                    if (signatureStatus != 1 && showDialog && eraCursor.getSecondaryStatus() > 6 && statuscode != 10 && statuscode != 2 && statuscode != 11) {
                        if (isAdded() && ERAActivity.resumed && getActivity() == null)
                            return;
                        com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder dialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
                        dialog.setTitle(R.string.warning_app);
                        dialog.setMessage(R.string.signature_missing);
                        dialog.setPositiveButtonText(R.string.ok);
                        dialog.setNegativeButtonText(R.string.cancel);

                        dialog.setRequestCode(19).setTargetFragment(this, 19).showAllowingStateLoss();
                        return;
                    }
                }
                } finally {
                    otpStatusCursor.close();
                }
            } finally {
                eraCursor.close();
            }
            // From here on every check has passed; the status, signature flag, requirement and
            // feedback flags, location and, when present, the signature file are gathered into the
            // request parameters.
            params.put("status", statuscode);
            params.put("signatureStatus", signatureStatus);
            System.out.println("PARAMS : " + params.toString());
            FutureRequirementSelection futureRequirementSelection = new FutureRequirementSelection();
            futureRequirementSelection.eraId(dealerEraCursor.getId());
            CursorWrapper futureRequirements = futureRequirementSelection.query(getActivity().getContentResolver());
            if (futureRequirements.getCount() > 0) {
                params.put("futureRequirementStatus", 1);
            } else {
                params.put("futureRequirementStatus", 2);
            }
            futureRequirements.close();
            FeedbackSelection feedbackSelection = new FeedbackSelection();
            feedbackSelection.eraId(dealerEraCursor.getId());
            CursorWrapper feedbacks = feedbackSelection.query(getActivity().getContentResolver());
            try {
                if (feedbacks.getCount() > 0) {
                    params.put("feedbackStatus", 1);
                } else {
                    params.put("feedbackStatus", 2);
                }
            } finally {
                feedbacks.close();
            }
            // With no last known location an empty Location is used, whose latitude and longitude
            // are 0.0.
            Location mLastKnownLocation = ((ERAActivity) getActivity()).getLastKnownLocation();
            if (mLastKnownLocation == null) {
                mLastKnownLocation = new Location("test");
            }
            params.put("lat", mLastKnownLocation.getLatitude());
            params.put("lng", mLastKnownLocation.getLongitude());
            System.out.println("Location : " + mLastKnownLocation.getLatitude() + "  "
                    + mLastKnownLocation.getLongitude());
            // The coordinates are also shown to the user in a long toast.
            Toast.makeText(getContext(), mLastKnownLocation.getLatitude() + "  " + mLastKnownLocation.getLongitude(), Toast.LENGTH_LONG).show();
            try {
                // Signature status 3 attaches the PNG named after the ERA number from the app's
                // storage folder; any exception while building the path is ignored and the file is
                // left out.
                if (dealerEraCursor.getSignatureStatus() == 3) {
                    String path = StorageManager.getStorage(getActivity())
                            .getFile(".Avis_India", dealerEraCursor.getEraNumber() + "_signature.png")
                            .getPath();
                    params.put("signature", new File(path));
                }
            } catch (Exception e) {
            }
            params.toString();
            com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
            client.addHeader("Referer", "http://portal.example");
            client.addHeader("deviceFingerprint", AppUtils.getDeviceInfo(requireContext()));
            new StatusUpdateSelection().statusUpdateStatus(0);
            // closeTrip runs only after every check above has passed, with the derived code.
            closeTrip(statuscode);
        } finally {
            dealerEraCursor.close();
        }
    }

    /**
     * Marks the current ERA closed and queues the follow-up work. The ERA row gets status 5,
     * sorting status 4, the close and status times and the derived secondary status; then a
     * status-update row with the last known location, status 2 and the same secondary status is
     * inserted. The disable-input alarm is always scheduled, the expense-pending alarm only when
     * the ERA has no expense row with status 0.
     */
    void closeTrip(int statuscode) {
        EraSelection era = new EraSelection();
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        era.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
        EraCursor eraCursor = era.query(getActivity().getContentResolver());
        // moveToFirst is needed before getId below; that id links the status-update row and the
        // expense query to this ERA.
        eraCursor.moveToFirst();
        EraContentValues cv = new EraContentValues();
        cv.putStatus(5);
        cv.putSortingStatus(4);
        cv.putJourneyCloseTime(System.currentTimeMillis());
        cv.putSecondaryStatus(statuscode);
        cv.putStatusTime(System.currentTimeMillis());
        cv.update(getActivity().getContentResolver(), era);
        // These view changes sit in their own try block, so a failure there does not stop the
        // status row and the scheduling that follow.
        try {
            closeTripButton.setText("Trip Closed");
            closeTripButton.setEnabled(false);
            signatureButton.setVisibility(View.GONE);
        } catch (Exception ex) {
        }

        Location mLastKnownLocation = ((ERAActivity) getActivity()).getLastKnownLocation();
        if (mLastKnownLocation == null) {
            mLastKnownLocation = new Location("test");
        }
        StatusUpdateContentValues statusUpdateContentValues = new StatusUpdateContentValues();
        statusUpdateContentValues.putEraId(eraCursor.getId());
        statusUpdateContentValues.putLatitude("" + mLastKnownLocation.getLatitude());
        statusUpdateContentValues.putLongitude("" + mLastKnownLocation.getLongitude());
        statusUpdateContentValues.putTime(System.currentTimeMillis());
        statusUpdateContentValues.putStatusUpdateStatus(2);
        statusUpdateContentValues.putSecondaryStatusTo(statuscode);
        statusUpdateContentValues.insert(getActivity().getContentResolver());
        // Asks the activity to rebuild its options menu after the status change.
        getActivity().invalidateOptionsMenu();
        StatusUpdateSelection statusUpdateSelection = new StatusUpdateSelection();
        statusUpdateSelection.statusUpdateStatus(2);
        Cursor statusUpdateCursor = statusUpdateSelection.query(getActivity().getContentResolver());

        ExpensesSelection expensesSelection = new ExpensesSelection();
        expensesSelection.eraId(eraCursor.getId()).and().expenseStatus(0);
        CursorWrapper expensesCursor = expensesSelection.query(getActivity().getContentResolver());
        try {
            // Both alarms take their interval from AlarmHelper and are keyed by a fresh token
            // holding the current ERA number and sub number.
            AlarmHelper.scheduleAlarm(getActivity(), new ERAToken(token.getERANumber(), token.getERASubNumber()), "com.weldazo.avis.DISABLE_DRIVER_INPUT", AlarmHelper.getDisableDriverInput(getActivity()), false);
            if (expensesCursor.getCount() == 0)
                AlarmHelper.scheduleAlarm(getActivity(), new ERAToken(token.getERANumber(), token.getERASubNumber()), "com.weldazo.avis.EXPENSE_PENDING", AlarmHelper.getExpensePendingAlarm(getActivity()), false);

            // Cancelling by tag before enqueuing replaces any earlier status-update request with
            // this tag, leaving the one request built below.
            androidx.work.WorkManager.getInstance(getContext()).cancelAllWorkByTag("com.weldazo.avis.worker.STATUS_UPDATE");
            TimeUnit unit = TimeUnit.MINUTES;
            // The worker starts after a 15-minute delay and, through the constraint below, only
            // once a network connection is available.
            androidx.work.OneTimeWorkRequest.Builder requestBuilder = new androidx.work.OneTimeWorkRequest.Builder(StatusUpdateWorker.class)
                    .addTag("com.weldazo.avis.worker.STATUS_UPDATE").setInitialDelay(15L, unit);
            androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
            final androidx.work.WorkRequest updateWorker = requestBuilder.setConstraints(constraintsBuilder.build()).build();
            androidx.work.WorkManager.getInstance(getContext()).enqueue(updateWorker);
        } finally {
            // Each cursor is closed here whether the scheduling succeeded or threw.
            if (!eraCursor.isClosed())
                eraCursor.close();
            if (!expensesCursor.isClosed())
                expensesCursor.close();
            if (!statusUpdateCursor.isClosed())
                statusUpdateCursor.close();
        }
    }

    /**
     * A blank field is read as -1, which means missing. The first missing field, in the order
     * checked below, shows a message when showDialog is true. It then returns before anything is
     * saved or scheduled and before the dialog. Non-numeric or decimal text in an integer field
     * throws instead; the exception is printed and shown, and nothing is scheduled. Tip is
     * parsed but never checked, so a blank tip is stored as -1.
     */
    void saveExpenses(boolean showDialog) {
        try {
            // Unlike the close-trip parse, this one does not trim, so a field holding only spaces
            // reaches parseInt and throws; the catch below then shows the message.
            int parking_qty = Integer.parseInt(parkingQty.getText() != null && parkingQty.getText().toString().length() > 0 ?
                    parkingQty.getText().toString() : "-1");
            int tolls_qty = Integer.parseInt(tollsQty.getText() != null && tollsQty.getText().toString().length() > 0 ?
                    tollsQty.getText().toString() : "-1");
            int inter_state_qty = Integer.parseInt(interStateQty.getText() != null && interStateQty.getText().toString().length() > 0 ?
                    interStateQty.getText().toString() : "-1");
            int guide_charges_qty = Integer.parseInt(guideChargesQty.getText() != null && guideChargesQty.getText().toString().length() > 0 ?
                    guideChargesQty.getText().toString() : "-1");
            int other_qty = Integer.parseInt(otherQty.getText() != null && otherQty.getText().toString().length() > 0 ?
                    otherQty.getText().toString() : "-1");
            int parking_amount = Integer.parseInt(parkingAmount.getText() != null && parkingAmount.getText().toString().length() > 0 ?
                    parkingAmount.getText().toString() : "-1");
            Double tolls_amount = Double.parseDouble(tollsAmount.getText() != null && tollsAmount.getText().toString().length() > 0 ?
                    tollsAmount.getText().toString() : "-1");
            int inter_state_amount = Integer.parseInt(interStateAmount.getText() != null && interStateAmount.getText().toString().length() > 0 ?
                    interStateAmount.getText().toString() : "-1");
            int guide_charges_amount = Integer.parseInt(guideChargesAmount.getText() != null && guideChargesAmount.getText().toString().length() > 0 ?
                    guideChargesAmount.getText().toString() : "-1");
            int other_amount = Integer.parseInt(otherAmount.getText() != null && otherAmount.getText().toString().length() > 0 ?
                    otherAmount.getText().toString() : "-1");
            int tip_amount = Integer.parseInt(tipAmount.getText() != null && tipAmount.getText().toString().length() > 0 ?
                    tipAmount.getText().toString() : "-1");
            if (parking_qty < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "parking count"));
                return;
            }
            if (tolls_qty < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "toll count"));
                return;
            }
            if (inter_state_qty < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "Inter state transit count"));
                return;
            }
            if (guide_charges_qty < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "guide count"));
                return;
            }
            if (other_qty < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "other count"));
                return;
            }
            if (parking_amount < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "parking amount"));
                return;
            }
            if (tolls_amount < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "toll amount"));
                return;
            }
            if (inter_state_amount < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "Inter state transit amount"));
                return;
            }
            if (guide_charges_amount < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "guide amount"));
                return;
            }
            if (other_amount < 0) {
                showMessage(showDialog, String.format(getString(R.string.expense_item_missing), "other amount"));
                return;
            }
            // Runs before the caches are read below, so the expense row stores the merged and
            // re-split toll lists.
            saveTollData();


            ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
            EraSelection sel = new EraSelection();
            sel.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
            EraCursor eraCursor = sel.query(getActivity().getContentResolver());
            // The ERA row must exist here, since its id keys both the expense row and the image
            // reset.
            eraCursor.moveToFirst();

            List<TollData> apiList = ExpenseCache.getInstance(getContext()).loadApiDetails(token),
                    dbList = ExpenseCache.getInstance(getContext()).loadDbDetails(token);
            ExpensesContentValues cv = new ExpensesContentValues();
            cv.putEraId(eraCursor.getId());
            // Each list is serialized to JSON with its own Gson type token, into separate columns
            // for API and DB entries.
            Type collectionType = new TollDataListTypeToken().getType();
            cv.putExpensedetailfromapi(new Gson().toJson(apiList, collectionType));
            Type secondCollectionType = new TollDataListTypeToken2().getType();
            cv.putExpensedetail(new Gson().toJson(dbList, secondCollectionType));
            // Only cash entries, payment method "C", reset their matching images; the
            // TollDetailsEvent handler marks every entry whose type is neither null nor "F" as
            // "C".
            if (apiList != null) {
                for (TollData details : apiList) {
                    if (details.getPaymentMethod().equalsIgnoreCase("C")) {
                        clearImageStatus(details, eraCursor.getId());
                    }
                }
            }
            if (dbList != null) {
                for (TollData details : dbList) {
                    if (details.getPaymentMethod().equalsIgnoreCase("C")) {
                        clearImageStatus(details, eraCursor.getId());
                    }
                }
            }
            cv.putGuideCharges(guide_charges_amount);
            cv.putGuideChargesCount((guide_charges_qty));
            cv.putIstCount((inter_state_qty));
            cv.putIstAmount((inter_state_amount));
            cv.putOtherCount((other_qty));
            cv.putOtherAmount(other_amount);
            cv.putParking(parking_amount);
            cv.putParkingCount(parking_qty);
            cv.putToll(tolls_amount);
            cv.putTollCount(tolls_qty);
            cv.putTip(tip_amount);
            // Keeps one expense row per ERA id: insert when none exists, otherwise update every
            // row with that id.
            ExpensesSelection expensesSelection = new ExpensesSelection();
            expensesSelection.eraId(eraCursor.getId());
            CursorWrapper expensesCursor = expensesSelection.query(getActivity().getContentResolver());
            expensesCursor.moveToFirst();
            // Every save writes expense status 0; updateExpenseVisibility shows the pending
            // message while the status is 0, and validateAndSubmit reads this status when choosing
            // codes 8, 9, 12 and 23.
            cv.putExpenseStatus(0);
            if (expensesCursor.getCount() < 1) {
                cv.insert(getActivity().getContentResolver());
            } else {
                cv.update(getActivity().getContentResolver(), expensesSelection);
            }
            expensesCursor.close();
            eraCursor.close();

        } catch (Exception e) {
            e.printStackTrace();
            showMessage(showDialog, String.valueOf(e.getMessage()));
            return;
        }
        // Reached only after a successful save, not after an exception or a missing-field return.
        AppUtils.scheduleAddExpense(getActivity());
        if (!showDialog || getActivity() == null)
            return;
        // Request code 17 comes back to onPositiveButtonClicked(), which takes no action for it.
        com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder dialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
        dialog.setTitle(R.string.add_expense);
        dialog.setMessage(R.string.add_expense_msg);
        dialog.setPositiveButtonText(R.string.ok);
        dialog.setRequestCode(17).setTargetFragment(this, 17).showAllowingStateLoss();
    }

    /**
     * Attaches the live total watchers for the pickup-to-drop fields. Distance edits recompute the
     * total distance at once; hour and minute edits go through TotalTimeWatcher to
     * updateTotalTime.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        pickupToDropDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Garage legs are read from their labels with the " km" suffix removed, and the
                // typed pickup-to-drop value must be a whole number. Example: "3 km", "2 km" and
                // "15" show "20 km", while "15.5" counts as 0 and shows "5 km".
                int g2p = parseIntSafe(garageToPickupDistance.getText().toString().replace(" km", "").trim());
                int d2g = parseIntSafe(dropToGarageDistance.getText().toString().replace(" km", "").trim());
                int p2d = parseIntSafe(s.toString().trim());
                int dist = g2p + d2g + p2d;
                totalDistanceText.setText(dist + " km");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        pickupToDropHours.addTextChangedListener(new TotalTimeWatcher());
        pickupToDropMinutes.addTextChangedListener(new TotalTimeWatcher());
    }

    /**
     * One shared watcher type for the hour and minute fields: every text change recomputes the
     * total time, and the before and after callbacks do nothing.
     */
    private final class TotalTimeWatcher implements TextWatcher {
        TotalTimeWatcher() {
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int
                count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int
                count) {
            updateTotalTime();
        }

        @Override
        public final void afterTextChanged(Editable s) {

        }
    }

    /**
     * Rounds meters up to the next whole kilometre and adds " km": 1 meter and 1000 meters both
     * give "1 km", and 1200 gives "2 km". Zero or negative input gives an empty string.
     */
    public static String formatDistanceKm(long meters) {
        if (meters <= 0) {
            return "";
        }
        if (roundToUnit(meters, 1000, 1) / 1000 > 0)
            return roundToUnit(meters, 1000, 1) / 1000 + " km";
        else
            return "";
    }

    /**
     * Rounds meters to the nearest whole kilometre with no suffix: 12400 gives "12", 12500 gives
     * "13" and 400 gives "0". Only negative input gives an empty string.
     */
    public static String formatDistanceKmRounded(long meters) {
        if (meters < 0) {
            return "";
        }
        if (roundToUnit(meters, 1000, 3) / 1000 >= 0)
            return roundToUnit(meters, 1000, 3) / 1000 + "";
        else
            return "0";
    }

    /**
     * Formats seconds as hours and minutes, with minutes rounded to a multiple of 5 by
     * roundToUnit. Example with rounding type 1: 3720 seconds are 1 hour 2 minutes, shown as "1 hr
     * 5 mins", and 9000 seconds give "2 hrs 30 mins". Zero, negative input or anything under one
     * minute gives an empty string, and minutes that round to 0 are left out.
     */
    public static String formatDuration(long seconds, int rounding_type) {
        if (seconds <= 0) {
            return "";
        }
        final int hours = (int) (seconds / 3600);
        final int minutes = (int) ((seconds - hours * 3600) / 60);
        StringBuilder formatted = new StringBuilder();
        if (hours > 1) {
            formatted.append(hours);
            formatted.append(" hrs ");
        } else if (hours > 0) {
            formatted.append(hours);
            formatted.append(" hr ");
        }
        if (minutes > 0) {
            if (roundToUnit(minutes, 5, rounding_type) > 0) {
                formatted.append(roundToUnit(minutes, 5, rounding_type));
                formatted.append(" mins");
            }
        }
        return formatted.toString();
    }

    // rounding_type: 1 rounds up, 2 rounds down, 3 rounds to nearest
    static int roundToUnit(double value, int unit, int rounding_type) {
        // Example with unit 5 and value 12: type 1 gives 15, type 2 gives 10 and type 3 gives 10;
        // any other type returns 0. The division is done in double before the cast to int.
        switch (rounding_type) {
            case 1:
                return (int) (Math.ceil(value / unit) * unit);
            case 2:
                return (int) (Math.floor(value / unit) * unit);
            case 3:
                return (int) (Math.round(value / unit) * unit);
        }
        return 0;
    }

    /**
     * Reads hour and minute counts back from text made by formatDuration. Padding each unit with a
     * space and splitting on spaces isolates "hr" and "min" tokens, and the token just before each
     * is parsed as its number. Example: "1 hr 20 mins" gives 3600 + 1200 = 4800 seconds, and "2
     * hrs" gives 7200. A number written against its unit, such as "1hr", is not found, and an
     * empty string gives 0.
     */
    private static long parseDurationInSeconds(String duration) {
        String[] parts = duration.replaceAll("hr", "hr ").replaceAll("hrs", "hr ").replaceAll("min", "min ").replaceAll("mins", "min ")
                .split(" ");
        long hours = 0L;
        long minutes = 0L;
        for (int i = 0; i < parts.length; ++i) {
            if (parts[i].equals("hr")) {
                hours = Long.parseLong(parts[i - 1]);
            } else if (parts[i].equals("min")) {
                minutes = Long.parseLong(parts[i - 1]);
            }
        }
        return minutes * 60 + hours * 3600;
    }

    /**
     * Shows the first signature row stored for the current ERA number and sub number, with its
     * path and time; with no row the display is left unchanged. populateData calls it after
     * showing the path kept on the ERA row, so a signature row takes precedence.
     */
    void loadSignature() {
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        SignatureSelection sls = new SignatureSelection();
        sls.eraEraNumber(token.getERANumber()).and().eraSubNo(token.getERASubNumber());
        SignatureCursor cursor = sls.query(getActivity().getContentResolver());
        if (cursor.getCount() > 0) {
            String filePath;
            long time = -1;

            cursor.moveToFirst();
            filePath = cursor.getPath();
            time = cursor.getTime();
            showSignature(filePath, time);


        }
        cursor.close();
    }

    /**
     * Reloads the whole screen from the provider for the current token and is the common target of
     * onResume and two of the ERA events. In order it checks the ERA still exists, decides whether
     * input must be blocked, copies the stored expense row into the fields and caches, reconciles
     * and totals the tolls, marks a closed trip, refreshes the badge and calls populateData and
     * updateExpenseVisibility.
     */
    void refreshEraData() {
        Log.d("handleSignature", "onResumeEvent");
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        if (token == null) {
            return;
        }
        EraSelection eraSelection = new EraSelection();
        eraSelection.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
        EraCursor eraCursor = eraSelection.query(getActivity().getContentResolver(), EraColumns.ALL_COLUMNS);

        try {
            eraCursor.moveToFirst();
            if (eraCursor.getCount() < 1) {
                Toast.makeText(getActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                ((ERAActivity) getActivity()).returnToDashboard();
                return;
            }
            StatusUpdateSelection statusUpdateSelection = new StatusUpdateSelection();
            // The cutoff time is the last returned status update for this ERA that moved it to
            // secondary status 8 or higher, falling back to the ERA row's own status time when
            // there is none.
            statusUpdateSelection.eraId(eraCursor.getId()).and().secondaryStatusToGtEq(8);
            StatusUpdateCursor statusUpdateCursor = statusUpdateSelection.query(getActivity().getContentResolver(), StatusUpdateColumns.ALL_COLUMNS);
            long time = eraCursor.getStatusTime();
            try {
                if (statusUpdateCursor.moveToLast()) {
                    time = statusUpdateCursor.getTime();
                }
            } finally {
                statusUpdateCursor.close();
            }
            if (eraCursor.getSecondaryStatus() >= 8) {
                // Once the stored secondary status is 8 or more and more than the disable-input
                // interval, in minutes, has passed, showExpense is set to 1. Example: an interval
                // of 30 means 1,800,000 ms after the cutoff time. The cursor is requeried so the
                // check just below reads the new value.
                if (System.currentTimeMillis() - time > AlarmHelper.getDisableDriverInput(getActivity()) * 60 * 1000) {
                    if (eraCursor.getShowExpense() != 1) {
                        EraSelection eraSelection1 = new EraSelection();
                        eraSelection1.id(eraCursor.getId());
                        EraContentValues contentValues = new EraContentValues();
                        contentValues.putShowExpense(1);
                        contentValues.update(getActivity().getContentResolver(), eraSelection1);
                        eraCursor.requery();
                        eraCursor.moveToFirst();
                    }
                }
            }
            // showExpense 1 locks the form through setViewsEnabled and shows the blocking overlay
            // and the expense images entry; any other value hides all three.
            if (eraCursor.getShowExpense() == 1) {
                blockUserInputContainer.setVisibility(View.VISIBLE);
                setViewsEnabled(false, rootView);
                showExpenseImagesContainer.setVisibility(View.VISIBLE);
                blockUserInputView.setVisibility(View.VISIBLE);
            } else {
                blockUserInputContainer.setVisibility(View.GONE);
                showExpenseImagesContainer.setVisibility(View.GONE);
                blockUserInputView.setVisibility(View.GONE);
            }
            ExpensesSelection expensesSelection = new ExpensesSelection();
            expensesSelection.eraId(eraCursor.getId());
            ExpensesCursor expensesCursor = expensesSelection.query(getActivity().getContentResolver(), ExpensesColumns.ALL_COLUMNS);
            try {
                if (expensesCursor.moveToFirst()) {
                    // The stored JSON of both toll lists is copied into ExpenseCache first, so the
                    // caches match the provider before saveTollData and loadTollTotals run below.
                    ExpenseCache.getInstance(getContext()).saveDbDetailString(expensesCursor.getExpensedetail(), token);
                    ExpenseCache.getInstance(getContext()).saveApiDetailString(expensesCursor.getExpensedetailfromapi(), token);
                    int parkingcount = expensesCursor.getParkingCount();
                    int tollcount = expensesCursor.getTollCount();
                    int ESCcount = expensesCursor.getIstCount();
                    int geuidecount = expensesCursor.getGuideChargesCount();
                    int extramiscount = expensesCursor.getOtherCount();
                    int parking = expensesCursor.getParking();
                    Double toll = expensesCursor.getToll();
                    int ESC = expensesCursor.getIstAmount();
                    int guide = expensesCursor.getGuideCharges();
                    int extramis = expensesCursor.getOtherAmount();
                    int tip = expensesCursor.getTip();

                    // A stored -1 means the field was never filled, so the field keeps its current
                    // text instead of showing -1.
                    if (parkingcount != -1) {
                        parkingQty.setText(parkingcount + "");
                    }
                    if (parking != -1) {
                        parkingAmount.setText(parking + "");

                    }
                    // The toll count and amount set here are replaced after this block by
                    // loadTollTotals, which recounts them from the caches.
                    if (tollcount != -1) {
                        tollsQty.setText(tollcount + "");

                    }
                    if (toll != -1) {
                        tollsAmount.setText(toll + "");
                    }
                    if (ESCcount != -1) {
                        interStateQty.setText(ESCcount + "");
                    }
                    if (ESC != -1) {
                        interStateAmount.setText(ESC + "");
                    }
                    if (geuidecount != -1) {
                        guideChargesQty.setText(geuidecount + "");
                    }
                    if (guide != -1) {
                        guideChargesAmount.setText(guide + "");
                    }
                    if (extramiscount != -1) {
                        otherQty.setText(extramiscount + "");
                    }
                    if (extramis != -1) {
                        otherAmount.setText(extramis + "");
                    }
                    if (tip != -1) {
                        tipAmount.setText(tip + "");
                    }
                } else {
                    // With no expense row both caches are emptied, so tolls from an earlier load
                    // do not carry over.
                    ExpenseCache.getInstance(getContext()).saveApiDetails(new ArrayList(), token);
                    ExpenseCache.getInstance(getContext()).saveDbDetails(new ArrayList(), token);

                }
            } catch (Exception exception) {
                // Any failure while copying the expense row is printed and skipped, so the rest of
                // the refresh still runs.
                exception.printStackTrace();
            }

            saveTollData();
            loadTollTotals();

            // Secondary status above 7, or exactly 2, counts as closed: the close button is
            // relabelled and disabled, and the signature button and outcome buttons are hidden.
            if (eraCursor.getSecondaryStatus() > 7 || eraCursor.getSecondaryStatus() == 2) {
                closeTripButton.setText(R.string.trip_closed);
                closeTripButton.setEnabled(false);
                signatureButton.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
            }
            updateImageBadge(eraCursor.getId());
            expensesCursor.close();

            eraCursor.close();
            focusChanger.requestFocus();
            Log.d("handleSignature",
                    "befor");
            populateData();
            Log.d("handleSignature",
                    "populateData");
            updateExpenseVisibility();
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        } finally {
            eraCursor.close();
        }
    }

    /**
     * Fills the summary header, the three route legs and their totals, and decides which route
     * fields, outcome buttons and signature controls appear, all from the current ERA row; with no
     * token or no row it returns without changes. Stored times are seconds and stored distances
     * meters, both as strings.
     */
    void populateData() {
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();

        if (token == null) {
            return;
        }
        long eraNo = token.getERANumber();
        long subNumber = token.getERASubNumber();
        EraSelection sel = new EraSelection();
        sel.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
        EraCursor cursor = sel.query(getActivity().getContentResolver());
        if (cursor.getCount() < 1) {
            cursor.close();
            return;
        }
        cursor.moveToFirst();

        eraNumberText.setText(cursor.getEraNumber() + "");
        ((ERAActivity) getActivity()).setStatusDisplay(cursor.getStatus(), cursor.getEraNumber() + "");
        // Guest name and company are joined with a slash; a null value appears as the text "null".
        guestNameText.setText(cursor.getGuestName() + "/" + cursor.getGuestCompanyName());
        int g2p_distance = 0, g2p_time = 0, p2d_distance = 0, p2d_time = 0, p2d_hour = 0, p2d_min = 0, d2g_distance = 0, d2g = 0,
                totalDist = 0, totalTim = 0;
        // One try block covers all six legs, so a value that fails to parse stops the remaining
        // legs, leaving them at 0 in the totals and their labels unchanged.
        try {
            if (cursor.getGarageToPickupTime() != null) {
                g2p_time = Integer.parseInt(cursor.getGarageToPickupTime());
                // Garage times are shown rounded up to a multiple of 5 minutes; 0 or less shows an
                // empty label.
                if (g2p_time > 0)
                    garageToPickupTime.setText(formatDuration(g2p_time, 1));
                else
                    garageToPickupTime.setText("");
            } else {
                g2p_time = 0;
                garageToPickupTime.setText("");
            }
            // Garage legs are meters rounded up to whole kilometres, and extractDigits reads the
            // number back, so "2 km" gives 2. A zero or negative garage distance counts as 0.
            if (cursor.getGarageToPickupDistance() != null) {

                int g2p_meters = Integer.parseInt(cursor.getGarageToPickupDistance());
                g2p_distance = g2p_meters > 0 ? extractDigits(formatDistanceKm(g2p_meters)) : 0;
                if (g2p_meters > 0)
                    garageToPickupDistance.setText(formatDistanceKm(g2p_meters));
                else
                    garageToPickupDistance.setText("");
            } else {
                g2p_distance = 0;
                garageToPickupDistance.setText("");
            }
            if (cursor.getDropToGarageTime() != null) {
                d2g = Integer.parseInt(cursor.getDropToGarageTime());
                if (d2g > 0)
                    dropToGarageTime.setText(formatDuration(d2g, 1));
                else
                    dropToGarageTime.setText("");
            } else {
                d2g = 0;
                dropToGarageTime.setText("");
            }
            if (cursor.getDropToGarageDistance() != null) {
                int d2g_meters = Integer.parseInt(cursor.getDropToGarageDistance());
                d2g_distance = d2g_meters > 0 ? extractDigits(formatDistanceKm(d2g_meters)) : 0;
                if (d2g_meters > 0)
                    dropToGarageDistance.setText(formatDistanceKm(d2g_meters));
                else
                    dropToGarageDistance.setText("");
            } else {
                d2g_distance = 0;
                dropToGarageDistance.setText("");
            }

            if (cursor.getPickupToDropTime() != null) {
                p2d_time = Integer.parseInt(cursor.getPickupToDropTime());
                if (p2d_time > 0) {
                    // Example: 7800 seconds fill 2 hours and 10 minutes; leftover seconds are
                    // dropped.
                    p2d_hour = p2d_time / 3600;
                    p2d_min = (p2d_time % 3600) / 60;
                    pickupToDropHours.setText(p2d_hour + "");
                    pickupToDropMinutes.setText(p2d_min + "");
                } else {
                    pickupToDropHours.setText("");
                    pickupToDropMinutes.setText("");
                }

            } else {
                p2d_time = 0;

                pickupToDropHours.setText("");
                pickupToDropMinutes.setText("");
            }
            if (cursor.getPickupToDropDistance() != null) {
                int p2d_meters = Integer.parseInt(cursor.getPickupToDropDistance());
                // Pickup-to-drop distance is rounded to the nearest kilometre and shown without a
                // unit: 12400 meters show "12".
                p2d_distance = extractDigits(formatDistanceKmRounded(p2d_meters));
                if (p2d_meters >= 0)
                    pickupToDropDistance.setText(formatDistanceKmRounded(p2d_meters));
                else
                    pickupToDropDistance.setText("");
            } else {
                p2d_distance = 0;
                pickupToDropDistance.setText("");
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        Log.d("handleSignature",
                "getSecondaryStatus:::" + cursor.getSecondaryStatus());
        // Example: garage legs of 1200 and 800 meters count as 2 and 1 km and a pickup-to-drop leg
        // of 12400 meters as 12, so "15" is shown; the total time rounds the summed seconds to the
        // nearest 5 minutes.
        totalDist = g2p_distance + d2g_distance + p2d_distance;
        totalDistanceText.setText(totalDist + "");
        totalTim = g2p_time + d2g + p2d_time;
        totalTimeText.setText(formatDuration(totalTim, 3));
        // Only an "instant" payment ERA shows the route edit button, and its pickup-to-drop fields
        // stay editable while the secondary status is below 8. Other payment types lock those
        // fields, remove their backgrounds and hide the totals. Of the three requestFocus calls,
        // the last one wins, so the distance field ends with focus.
        if (cursor.getPaymentType() != null && cursor.getPaymentType().equals("instant")) {
            editRouteButton.setVisibility(View.VISIBLE);
            if (cursor.getSecondaryStatus() < 8) {
                pickupToDropHours.setEnabled(true);
                pickupToDropHours.requestFocus();
                pickupToDropMinutes.setEnabled(true);
                pickupToDropMinutes.requestFocus();
                pickupToDropDistance.setEnabled(true);
                pickupToDropDistance.requestFocus();
            } else {
                pickupToDropHours.setEnabled(false);
                pickupToDropMinutes.setEnabled(false);
                pickupToDropDistance.setEnabled(false);
            }
        } else {
            editRouteButton.setVisibility(View.GONE);
            pickupToDropHours.setEnabled(false);
            pickupToDropMinutes.setEnabled(false);
            pickupToDropDistance.setEnabled(false);
            pickupToDropMinutes.setBackground(null);
            pickupToDropDistance.setBackground(null);
            pickupToDropHours.setBackground(null);
            totalTimeText.setVisibility(View.GONE);
            totalAmountLabel.setVisibility(View.GONE);
            totalDistanceText.setVisibility(View.GONE);
        }
        Log.d("handleSignature",
                "eraCursor:::" + cursor.getSignatureStatus());
        // The outcome buttons appear only for secondary status 3 to 6, while validateAndSubmit
        // requires one of them for any stored status below 7.
        if (cursor.getSecondaryStatus() > 2 && cursor.getSecondaryStatus() < 7) {
            didNotUseRadio.setVisibility(View.VISIBLE);
            didNotArriveRadio.setVisibility(View.VISIBLE);
            breakdownRadio.setVisibility(View.VISIBLE);
        } else {
            didNotUseRadio.setVisibility(View.GONE);
            didNotArriveRadio.setVisibility(View.GONE);
            breakdownRadio.setVisibility(View.GONE);
        }

        sumQuantities();
        OtpStatusSelection os = new OtpStatusSelection();
        os.eraId(cursor.getId());
        OtpStatusCursor statusCursor = os.query(getActivity().getContentResolver());
        // The signature button is visible only at secondary status exactly 7, and only when the
        // ERA has no OTP row with an end OTP flag of 1; every other case hides it.
        if (statusCursor.getCount() > 0) {
            statusCursor.moveToFirst();
            if (statusCursor.getEndOtpFlag() == 1) {
                signatureButton.setVisibility(View.GONE);
            } else {

                if (cursor.getSecondaryStatus() > 7) {
                    signatureButton.setVisibility(View.GONE);
                } else {
                    if (cursor.getSecondaryStatus() < 7)
                        signatureButton.setVisibility(View.GONE);
                    else
                        signatureButton.setVisibility(View.VISIBLE);

                }
            }

        } else {

            if (cursor.getSecondaryStatus() > 7) {
                signatureButton.setVisibility(View.GONE);
            } else {
                if (cursor.getSecondaryStatus() < 7)
                    signatureButton.setVisibility(View.GONE);
                else
                    signatureButton.setVisibility(View.VISIBLE);

            }
        }
        statusCursor.close();
        Log.d("handleSignature",
                "" + cursor.getSignatureStatus());
        // Signature status 2 or 3 shows the path kept on the ERA row, without a timestamp;
        // loadSignature then replaces it with the signature table's row when one exists.
        if (cursor.getSignatureStatus() == 2 || cursor.getSignatureStatus() == 3) {
            showSignature(cursor.getSignaturePath(), -1);
        }
        Log.d("handleSignature",
                "" + cursor.getSignatureStatus());
        loadSignature();
        cursor.close();
    }

    /**
     * Counts this ERA's images with status 0 and shows the count on a badge attached to the add
     * images button, creating the badge when first needed and showing the pending message with it.
     * A count of 0 hides the badge and the message, but only once a badge has been created.
     */
    void updateImageBadge(long eraId) {
        ImagesSelection ims = new ImagesSelection();
        ims.eraId(eraId).and().imageStatus(0);
        CursorWrapper imageCursor = ims.query(getActivity().getContentResolver());
        imageCursor.moveToFirst();
        int count = imageCursor.getCount();
        if (count > 0) {
            if (imageBadge == null) {
                imageBadge = new BadgeView(getActivity(), null, android.R.attr.textViewStyle, addImagesButton);
                imageBadge.configure();
                imageBadge.applyStyle();
            }
            imageBadge.setText("" + count);
            if (messageText != null) {
                messageText.setVisibility(View.VISIBLE);
            }
            imageBadge.show();
            imageBadge.invalidate();
        } else if (imageBadge != null) {
            imageBadge.hide();
            messageText.setVisibility(View.GONE);
        }
        imageCursor.close();
    }

    /**
     * Looks up the ERA id for the current token and recounts the badge; with no token nothing
     * happens.
     */
    void refreshImageBadge() {
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        if (token != null) {
            EraSelection sel = new EraSelection();
            sel.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
            EraCursor cursor = sel.query(getActivity().getContentResolver());
            cursor.moveToFirst();
            long eraId = cursor.getId();
            updateImageBadge(eraId);
            cursor.close();
        }
    }

    /**
     * Shows the pending-expense message while the stored expense status is 0 and hides it for any
     * other status; with no ERA or no expense row the message stays as it is. The hide is posted
     * to the submit button's queue, so it runs after the current main-thread work.
     */
    void updateExpenseVisibility() {
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();

        EraSelection sel = new EraSelection();
        sel.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
        EraCursor cursor = sel.query(getActivity().getContentResolver());
        if (cursor.moveToFirst()) {
            ExpensesSelection cs = new ExpensesSelection();
            cs.eraId(cursor.getId());
            ExpensesCursor expensesCursor = cs.query(getActivity().getContentResolver());
            if (expensesCursor.moveToFirst()) {
                if (expensesCursor.getExpenseStatus() != 0) {
                    submitExpensesButton.post(new Runnable() {
                        @Override
                        public void run() {
                            messageText.setVisibility(View.GONE);
                        }
                    });

                } else {
                    messageText.setVisibility(View.VISIBLE);
                }
            }
            expensesCursor.close();
        }
        cursor.close();
    }

    /**
     * Request code 18 comes back to onPositiveButtonClicked(), which runs validateAndSubmit with
     * the signature check.
     */
    void confirmCloseTrip() {
        String message = getString(R.string.warning_close_trip);
        if (isAdded() && ERAActivity.resumed && getActivity() == null)
            return;
        com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder dialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager());
        dialog.setTitle(R.string.warning_app);
        dialog.setMessage(message);
        dialog.setPositiveButtonText(R.string.ok);
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setRequestCode(18).setTargetFragment(this, 18).showAllowingStateLoss();
    }

    /**
     * Events for a different ERA number or sub number are ignored, and a match reloads the whole
     * screen. The isAdded check comes first because getActivity is null while detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FirstLongPairEvent pairEvent) {
        if (!isAdded())
            return;
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        long eraNumber = pairEvent.first, eraSubNo = pairEvent.second;
        if ((eraNumber != token.getERANumber() || eraSubNo != token.getERASubNumber()))
            return;
        ClosureFragment.this.refreshEraData();
    }

    /**
     * A matching ERA locks the form and shows the blocking container and the expense images entry,
     * as refreshEraData does for showExpense 1; an event for another ERA hides the blocking
     * container instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EraKeyEvent pairEvent) {

        if (!isAdded())
            return;
        new Gson().toJson(pairEvent);

        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();

        long eraNumber = pairEvent.eraNumber, eraSubNo = pairEvent.subNumber;
        if ((eraNumber != token.getERANumber() || eraSubNo != token.getERASubNumber())) {
            blockUserInputContainer.setVisibility(View.GONE);

            return;
        } else {

            blockUserInputContainer.setVisibility(View.VISIBLE);
            setViewsEnabled(false, rootView);
            showExpenseImagesContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A matching event only recounts the image badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SecondLongPairEvent pairEvent) {
        if (!isAdded())
            return;
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        long eraNumber = pairEvent.first, eraSubNo = pairEvent.second;
        if ((eraNumber != token.getERANumber() || eraSubNo != token.getERASubNumber()))
            return;
        refreshImageBadge();
    }

    /**
     * A matching event reloads the whole screen, the same as FirstLongPairEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThirdLongPairEvent pairEvent) {
        if (!isAdded())
            return;
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        long eraNumber = pairEvent.first, eraSubNo = pairEvent.second;
        if ((eraNumber != token.getERANumber() || eraSubNo != token.getERASubNumber()))
            return;
        refreshEraData();
    }


    /**
     * A matching event only updates the pending-expense message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FourthLongPairEvent pairEvent) {
        if (!isAdded())
            return;
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        long eraNumber = pairEvent.first, eraSubNo = pairEvent.second;
        if ((eraNumber != token.getERANumber() || eraSubNo != token.getERASubNumber()))
            return;
        updateExpenseVisibility();
    }

    /**
     * Receives fetched toll details and, unlike the other handlers, compares no ERA numbers,
     * applying the result to the current token. A non-null list replaces the API toll cache with
     * converted entries; a null list opens a non-cancelable retry dialog instead. Both paths then
     * merge and reload the totals. Without a token it returns before showing anything, and
     * otherwise the progress dialog is shown and dismissed within this same call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TollDetailsEvent tollDetailsEvent) {
        final Dialog dialog = new Dialog(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(progressBar);
        ERAToken token = ((Avis) getActivity().getApplication()).getERAToken();
        if (token == null)
            return;
        dialog.show();
        if (tollDetailsEvent.tollDetails != null) {
            dialog.dismiss();
            ArrayList<TollData> apiCashPaidList = new ArrayList<>();
            for (TollDetail details : tollDetailsEvent.tollDetails) {
                // A null type or "F", ignoring case, stays "F"; any other type becomes cash "C",
                // which saveExpenses later uses to reset matching images. A zero timestamp is
                // replaced by the current time, which then forms part of the name-and-time key in
                // saveTollData.
                String paymentType = details.getType() == null || details.getType().equalsIgnoreCase("F") ? "F" : "C";
                long ts = details.getTimestamp();
                if (ts == 0) {
                    ts = System.currentTimeMillis();
                }
                TollData tollData = new TollData(details.getTollname(), details.getTaxAmount(), ts, paymentType);
                tollData.setLongitude(details.getLongitude());
                tollData.setLatitude(details.getLatitude());
                tollData.setTollType(details.getTollType());
                tollData.setUniqueInfo(details.getUniqueInfo());
                apiCashPaidList.add(tollData);


            }
            if (getActivity() == null)
                return;
            // The converted list replaces the API cache; saveTollData below then moves every entry
            // whose toll type is not one of the two listed ones into the DB cache.
            ExpenseCache.getInstance(getContext()).saveApiDetails(apiCashPaidList, token);
        } else {
            dialog.dismiss();
            if (context != null) {
                final Dialog retryDialog = new Dialog(context);
                // The retry dialog cannot be cancelled by touch; back-key handling and the retry
                // click go to the listeners given here, the click listener holding this fragment
                // and the token.
                retryDialog.setCancelable(false);
                retryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                retryDialog.getWindow().setGravity(Gravity.CENTER);
                retryDialog.setOnKeyListener(new BackKeyDismissListener());

                retryDialog.setContentView(R.layout.retry_button_layout);
                retryDialog.findViewById(R.id.tryAgainBtn).setOnClickListener(new EraTokenClickListener(ClosureFragment.this, token));
                retryDialog.show();

            }
        }
        // Runs after both the success and the retry path, so the totals reflect the caches as they
        // now stand.
        saveTollData();
        loadTollTotals();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SecondLongPairEvent.Unused unused) {
    }

    /**
     * Writes "0" into the field for any negative value, which covers the -1 used for a blank
     * field; other values leave the text as typed.
     */
    private void clampToZero(EditText edText, int number) {
        if (number < 0)
            edText.setText("0");
    }


    /**
     * Messages appear as a long toast only when showDialog is true, so silent saves, such as the
     * one after returning from the image screen, show nothing.
     */
    public final void showMessage(boolean showDialog, String text) {
        if (!showDialog)
            return;
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }
}
