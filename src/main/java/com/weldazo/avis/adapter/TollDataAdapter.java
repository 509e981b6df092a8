/*
 * Shows a header row followed by one row per toll, so adapter position p holds tolls.get(p - 1).
 * Each bind disables the row's amount field and cash box. The edit button enables them only for
 * tolls with no type or with type USER, and editingAmountField holds the last field enabled this
 * way, which is disabled again when another row's edit button is clicked. Typed amounts reach the
 * toll through a TollAmountTextWatcher. Checking cash asks the listener to pick an image for the
 * toll; unchecking resets the payment method and file name and redraws every row.
 */
package com.weldazo.avis.adapter;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.TollDetailsDialogFragment;
import com.weldazo.avis.model.TollData;
import com.weldazo.avis.util.DecimalInputFilter;
import com.weldazo.avis.util.RangeInputFilter;

import java.util.List;

public final class TollDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null or empty, in which case only the header row is shown.
     */
    private List<TollData> tolls;

    /**
     * Amount field enabled by the latest edit button click, or null before any click.
     */
    private EditText editingAmountField;

    private TollSelectionListener tollListener;

    public TollDataAdapter(List<TollData> tolls) {
        this.tolls = tolls;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {

        // position 0 is the header row
        if (position == 0) {
            // The header layout has no data to bind.
            return;
        }

        if (v instanceof TollItemViewHolder) {
            final TollItemViewHolder viewHolder = ((TollItemViewHolder) v);

            viewHolder.amountEdit.setEnabled(false);
            // A recycled holder still carries the listeners of the row it showed before, and
            // setChecked and setText below fire them; disabling both views first makes their
            // isEnabled guards ignore those calls.
            viewHolder.cashCheckBox.setEnabled(false);

            final TollData toll = tolls.get(position - 1);
            viewHolder.nameText.setText(toll.getName());
            viewHolder.editButton.setVisibility(View.GONE);
            // Type labels compare ignoring case: mmi shows Geofence, HDFC shows HDFC, and USER or
            // no type shows Driver.
            if (toll.getTollType() != null) {
                if (toll.getTollType().equalsIgnoreCase("mmi")) {
                    viewHolder.geofenceText.setText("Geofence");
                    viewHolder.editButton.setVisibility(View.VISIBLE);

                } else if (toll.getTollType().equalsIgnoreCase("HDFC")) {
                    viewHolder.geofenceText.setText("HDFC");

                    viewHolder.editButton.setVisibility(View.GONE);

                } else if (toll.getTollType().equalsIgnoreCase("USER")) {
                    viewHolder.geofenceText.setText("Driver");
                    viewHolder.editButton.setVisibility(View.VISIBLE);

                }
            } else {
                viewHolder.geofenceText.setText("Driver");
                viewHolder.editButton.setVisibility(View.VISIBLE);
            }
            // getPaymentMethod is dereferenced, so each toll needs a non-null method here; "C"
            // ticks the cash box.
            if (toll.getPaymentMethod().equalsIgnoreCase("C")) {
                viewHolder.cashCheckBox.setChecked(true);
            } else
                viewHolder.cashCheckBox.setChecked(false);


            // "A" or "F" shows FASTag; any other method, "C" included, shows Cash.
            if (toll.getPaymentMethod().equalsIgnoreCase("A") || toll.getPaymentMethod().equalsIgnoreCase("F")) {
                viewHolder.paymentMethodText.setText("FASTag");
            } else
                viewHolder.paymentMethodText.setText("Cash");



            InputFilter[] filters = new InputFilter[]{new RangeInputFilter(), new DecimalInputFilter()};
            viewHolder.amountEdit.setFilters(filters);
            viewHolder.amountEdit.setText("" + toll.getAmount());


            viewHolder.cashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (viewHolder.cashCheckBox.isEnabled()) {
                        if (compoundButton.isChecked()) {
                            if (tollListener != null) {
                                ((TollDetailsDialogFragment) tollListener).pickImageForToll(toll);
                            }
                        } else {
                            // Posted so the reset and the full redraw run after this
                            // checked-change callback returns instead of inside it.
                            viewHolder.cashCheckBox.post(new Runnable() {
                                @Override
                                public void run() {
                                    // "A" stays "A"; any other method, e.g. "C", becomes "F".
                                    if(!toll.getPaymentMethod().equalsIgnoreCase("A")){
                                        toll.setPaymentMethod("F");
                                    }
                                    toll.setFileName(null);
                                    notifyDataSetChanged();
                                }
                            });

                        }
                    }
                }
            });
            // One watcher per holder: the one of the previous bind is removed first.
            if (viewHolder.amountWatcher != null) {
                viewHolder.amountEdit.removeTextChangedListener(viewHolder.amountWatcher);
            }
            viewHolder.amountWatcher = new TollAmountTextWatcher(v, toll);
            viewHolder.amountEdit.addTextChangedListener(viewHolder.amountWatcher);

            // Overrides the visibility set above: the button shows for no type, USER or mmi, and
            // is hidden for every other type, e.g. HDFC or any type not matched above.
            if (toll.getTollType() != null && !toll.getTollType().equalsIgnoreCase("USER") && !toll.getTollType().equalsIgnoreCase("mmi")) {
                viewHolder.editButton.setVisibility(View.GONE);
            } else {
                viewHolder.editButton.setVisibility(View.VISIBLE);
            }

            viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only one amount field stays enabled through this button: the previous one is
                    // disabled first.
                    if (editingAmountField != null) {
                        editingAmountField.setEnabled(false);
                    }
                    // a toll without a type is a driver-entered one, like USER
                    if (toll.getTollType() == null || toll.getTollType().equalsIgnoreCase("USER")) {
                        // Reached for no type or USER; an mmi row shows the button too, but its
                        // click only disables the previous field and enables nothing.
                        viewHolder.amountEdit.setEnabled(true);
                        viewHolder.amountEdit.setFocusable(true);
                        viewHolder.cashCheckBox.setEnabled(true);
                        // Remembered so the next edit click on any row can disable it.
                        editingAmountField = viewHolder.amountEdit;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 a toll row; onCreateViewHolder inflates by the same
        // numbers.
        if (position == 0){
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tolls_data_header_layout, parent,
                    false);

            return new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tolls_data_layout, parent,
                    false);

            return new TollItemViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Example: three tolls give 4 items, the header plus three rows; a null or empty list
        // gives 1.
        boolean hasTolls = tolls != null && tolls.size() > 0;
        if (hasTolls) {
            return tolls.size() + 1;
        } else {
            return 1;
        }
    }

    /**
     * The cash listener casts this to TollDetailsDialogFragment, so any other implementation throws
     * ClassCastException when cash is checked.
     */
    public void setTollListener(TollSelectionListener listener) {
        this.tollListener = listener;
    }

    public void setTolls(List<TollData> tolls) {
        // Replaces the list reference and redraws every row; null is allowed.
        this.tolls = tolls;
        notifyDataSetChanged();
    }

    /**
     * Declares no methods; its only use here is through the cast in the cash listener.
     */
    public interface TollSelectionListener {

    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    final class TollItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        /**
         * Package-private so TollAmountTextWatcher can check whether it is enabled.
         */
        EditText amountEdit;
        /**
         * The watcher added on the last bind.
         */
        TollAmountTextWatcher amountWatcher;
        private CheckBox cashCheckBox;
        private ImageView editButton;
        private TextView paymentMethodText;
        private TextView geofenceText;

        TollItemViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.toll_name);
            amountEdit = (EditText)itemView.findViewById(R.id.toll_amount);
            cashCheckBox = (CheckBox) itemView.findViewById(R.id.toll_pay_by_cash);
            editButton = (ImageView) itemView.findViewById(R.id.edit_item);
            paymentMethodText = (TextView) itemView.findViewById(R.id.payment_method);
            geofenceText= (TextView) itemView.findViewById(R.id.hdfc_geofence_method);

        }
    }
}
