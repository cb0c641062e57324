/*
 * Lists payment gateways as rows, each with a logo and a radio button, and tracks one selected
 * position. Items arrive through setItems, and each bind loads the logo through the shared Glide
 * RequestManager. Clicking a row or its radio button records that position, copies the button
 * state into the item's selected flag and rebinds every row, so only the chosen row stays checked.
 * Until a row is chosen, each logo container is disabled.
 */
package co.brivedex.NiroGostaran.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.model.shop.Bank;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class PaymentGateWayAdapter extends RecyclerView.Adapter<PaymentGateWayAdapter.ContactViewHolder> {
    private Context context;
    private PaymentCallback callback;
    private RequestManager imageLoader; // Used to load Image
    private List<Bank.GatewayItem> items = new ArrayList<>(); // Gateway items to display
    /**
     * Index of the chosen row. -1 means no row is chosen yet, which keeps logo containers disabled
     * in onBindViewHolder.
     */
    private int selectedPosition = -1;


    public PaymentGateWayAdapter(Context context, RequestManager imageLoader) {
        try {
            this.context = context;
            this.imageLoader = imageLoader;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems counts as empty.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, @SuppressLint("RecyclerView") int i) {
        ContactViewHolder personViewHolder = contactViewHolder;
        personViewHolder.loadLogo(context, items.get(i));

        // This only applies while nothing is selected. Once a row is picked, the checked-change
        // listener below enables or disables each container to match its button.
        if (selectedPosition==-1) {
            personViewHolder.layout_logo.setEnabled(false);
        }

        // The radio button and the whole row share this listener, which captures the position the
        // row was bound to.
        View.OnClickListener radioCheckListener = view -> {
            selectedPosition = i;
            Bank.GatewayItem object = items.get(i);
            // A click on the radio button has already checked it by the time this runs. A click on
            // the row body copies whatever state the button shows.
            object.setSelected(personViewHolder.radioButton.isChecked());
            // Rebinding every row reapplies setChecked below, which unchecks all rows except
            // selectedPosition.
            notifyDataSetChanged();
        };

        // The checked state comes from selectedPosition on each bind, not from the item's selected
        // flag.
        personViewHolder.radioButton.setChecked(i == selectedPosition);
        personViewHolder.radioButton.setOnClickListener(radioCheckListener);
        personViewHolder.itemView.setOnClickListener(radioCheckListener);
        // Keeps the item's selected flag and the logo container's enabled state in step with the
        // button whenever it changes.
        personViewHolder.radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            items.get(i).setSelected(isChecked);
            personViewHolder.layout_logo.setEnabled(isChecked);
        });

    }

    public void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the list by reference and sends no notification, so the caller must refresh the
     * view. A null list shows zero rows.
     */
    public void setItems(List<Bank.GatewayItem> items) {
        this.items = items;
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView therefore creates a
     * holder per position instead of reusing one from another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_gateway, viewGroup, false);
        return new ContactViewHolder(itemView, callback);
    }

    /**
     * Declared inner (non-static) so that loadLogo can reach the adapter's imageLoader.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.layout_logo)
        RelativeLayout layout_logo;
        @BindView(R.id.radioButton)
        RadioButton radioButton;


        ContactViewHolder(View itemView, PaymentCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the gateway's logo through the adapter's RequestManager into img_logo.
         */
        void loadLogo(Context context, Bank.GatewayItem gatewayItem) {
            imageLoader.load(gatewayItem.getLogo()).into(img_logo);

        }
    }


    public interface PaymentCallback {

    }
}
