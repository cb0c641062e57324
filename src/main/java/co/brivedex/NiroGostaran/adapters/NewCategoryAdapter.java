/*
 * Shows the products of a new category as rows with a name and a cover image loaded through Glide,
 * and passes the tapped product to ProductClickListener. setProducts replaces the list and redraws
 * everything. The listener is copied into each holder when it is created, so it must be set first.
 * The holder is an inner class so that bind can reach the adapter's request manager.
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
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class NewCategoryAdapter extends RecyclerView.Adapter<NewCategoryAdapter.ContactViewHolder> {

    private RequestManager glide;
    /**
     * Starts empty. After setProducts it is the caller's list itself, so clear empties that same
     * list.
     */
    private List<ShopNewCategory.Products> products = new ArrayList<>();
    private ProductClickListener callback;

    public NewCategoryAdapter(RequestManager glide) {
        try {
            this.glide = glide;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        holder.bind(products.get(position));

    }

    public void setCallback(ProductClickListener callback) {
        this.callback = callback;
    }

    public void setProducts(List<ShopNewCategory.Products> products) {
        this.products = products;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_category, parent, false);
        return new ContactViewHolder(view, callback);
    }

    /**
     * Empties the list in place without notifying the view.
     */
    public void clear() {
        products.clear();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView img_header;
        TextView txtSubTitle;

        private final ProductClickListener callback;

        private ContactViewHolder(View view, ProductClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            callback = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(ShopNewCategory.Products item) {
            txtSubTitle.setText(item.getName());

            // Loading into img_header lets Glide cancel any earlier request for that view when the
            // holder is rebound.
            glide.load(item.getCover())
                    .into(img_header);

            // The whole product is passed, not its position.
            itemView.setOnClickListener(v -> callback.onProductClick(item));

        }
    }

    public interface ProductClickListener {
        void onProductClick(ShopNewCategory.Products product);
    }
}
