/*
 * Shows addresses as selectable rows, each with a radio button, a title made of address and
 * contact number, and an edit icon. The owner supplies the list with setAddresses and the edit
 * listener with setAddressEditListener before rows are created, because each holder copies the
 * listener when it is built. Selection lives in one shared adapter field, selectedPosition. A
 * click stores the row's position and redraws every row, and bind then checks and highlights only
 * that row. Edit taps report the row position through AddressEditListener.
 */
package co.brivedex.NiroGostaran.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.model.address.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ContactViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount is 0 before setAddresses runs. After that it is the caller's
     * own list, not a copy.
     */
    private List<Address.Results> addresses = new ArrayList<>();
    private AddressEditListener addressEditListener;
    /**
     * -1 means no row has been picked yet. Otherwise it holds the adapter position of the last
     * clicked row.
     */
    private int selectedPosition = -1;

    public AddressListAdapter(Context c) {
        try {
            context = c;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        holder.bind(context, addresses.get(position));
    }

    public void setAddresses(List<Address.Results> addresses) {
        // No change is notified here, so a refresh has to follow if the adapter is already showing
        // rows.
        this.addresses = addresses;
    }

    public void setAddressEditListener(AddressEditListener addressEditListener) {
        this.addressEditListener = addressEditListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addresslist, parent, false);
        // The listener is read at this moment, so one set after holders exist does not reach them.
        return new ContactViewHolder(view, addressEditListener);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        TextView title;
        ImageView img_edit;
        ConstraintLayout parentLayout;

        /**
         * The binding class fills these from color resources; bind applies only the enable color.
         */
        int colorDisableAddress, colorEnableAddress;

        private final AddressEditListener callback;

        ContactViewHolder(View view, AddressEditListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            callback = listener;
        }


        @SuppressLint("SetTextI18n")
        void bind(Context context, Address.Results item) {

            title.setText("" + item.getAddress() + " -  " + item.getContact_number());

            // Sets the radio from the item's is_default value, where 0 means unchecked and any
            // other value means checked.
            if (addresses.get(getAdapterPosition()).getIs_default() == 0) {
                radioButton.setChecked(false);
            } else {
                radioButton.setChecked(true);
            }


            radioButton.setTag(getAdapterPosition());

            radioButton.setClickable(true);

            radioButton.setEnabled(true);

            title.setTextColor(colorEnableAddress);

            // Example: with selectedPosition 2, row 2 gets bgItemAddress and rows 0, 1 and 3 get
            // bgList.
            parentLayout.setBackgroundResource(getAdapterPosition() == selectedPosition ? R.color.bgItemAddress : R.color.bgList);

            // This replaces the state set from is_default above. After bind the radio is checked
            // only on the row equal to selectedPosition, and with -1 no row is checked.
            radioButton.setChecked(getAdapterPosition() == selectedPosition);

            // Shared by the whole row and its radio button. It records this row as selected,
            // rebinds all rows so the previous choice loses its check and highlight, then copies
            // the radio's current state into the item.
            View.OnClickListener listener = view -> {
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
                item.setSelected(radioButton.isChecked());
            };

            itemView.setOnClickListener(listener);
            radioButton.setOnClickListener(listener);

            // Keeps the item's selected flag and the row background in step with each change to
            // the check state.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.setSelected(b);
                    parentLayout.setBackgroundResource(b ? R.color.bgItemAddress : R.color.bgList);
                }
            });

            // The position is read at tap time, not at bind time.
            img_edit.setOnClickListener(v -> callback.onEdit(getAdapterPosition()));

        }
    }

    public interface AddressEditListener {
        void onEdit(int adapterPosition);
    }


}
