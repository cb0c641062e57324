/*
 * Shows car type categories as rows with a title and a cover image loaded through Glide, and
 * passes the tapped category to CarTypeClickListener. setCarTypes replaces the list and redraws
 * all rows. The listener must be set before rows are created, because each holder copies it when
 * it is built. The holder is an inner, non-static class so that bind can use the adapter's Glide
 * request manager.
 */
package co.brivedex.NiroGostaran.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CarTypeCategoryAdapter extends RecyclerView.Adapter<CarTypeCategoryAdapter.ContactViewHolder> {

    private RequestManager glide;
    /**
     * Starts empty. After setCarTypes it is the caller's list itself, so clear empties that same
     * list.
     */
    private List<ShopCarTypeCategory.Car_types> carTypes = new ArrayList<>();
    private CarTypeClickListener callback;

    public CarTypeCategoryAdapter(RequestManager glide) {
        try {
            // Glide ties image loads to the lifecycle of whatever the request manager was obtained
            // for.
            this.glide = glide;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemCount() {
        return carTypes == null ? 0 : carTypes.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        holder.bind(carTypes.get(position));

    }

    public void setCallback(CarTypeClickListener callback) {
        this.callback = callback;
    }

    public void setCarTypes(List<ShopCarTypeCategory.Car_types> carTypes) {
        this.carTypes = carTypes;
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are reused only for the same
        // position.
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_type_category, parent, false);
        return new ContactViewHolder(view, callback);
    }

    /**
     * Empties the list in place without notifying the view.
     */
    public void clear() {
        carTypes.clear();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView img_header;
        TextView txtSubTitle;

        private final CarTypeClickListener callback;

        private ContactViewHolder(View view, CarTypeClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            callback = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(ShopCarTypeCategory.Car_types item) {
            txtSubTitle.setText(item.getTitle());

            // Loading into img_header lets Glide cancel any earlier request for that view when the
            // holder is rebound.
            glide.load(item.getCover())
                    .into(img_header);

            // The whole item is passed, not its position.
            itemView.setOnClickListener(v -> callback.onCarTypeClick(item));

        }
    }

    public interface CarTypeClickListener {
        void onCarTypeClick(ShopCarTypeCategory.Car_types carTypes);
    }
}
