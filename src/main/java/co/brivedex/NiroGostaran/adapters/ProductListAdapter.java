/*
 * Shows products as rows with a cover image, name, amperage title and formatted price, and reports
 * row clicks to an OnProductClickListener. The adapter keeps its own copy of the initial data.
 * updateProducts brings that copy in line with a new list in three passes: remove, insert,
 * reorder. Each pass changes the list and sends a per-item notification, so RecyclerView can
 * animate the changes rather than redraw everything. The passes match products with their equals
 * method, through contains and indexOf.
 */
package co.brivedex.NiroGostaran.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.utils.AppUtils;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ContactViewHolder> {
    private RequestManager imageLoader;
    /**
     * The adapter's own list. Later changes to the list given to the constructor do not reach it.
     */
    private List<ShopNewCategory.Products> products = new ArrayList<>();
    private OnProductClickListener listener;

    /**
     * A null data list makes addAll throw a NullPointerException.
     */
    public ProductListAdapter(RequestManager imageLoader, List<ShopNewCategory.Products> data) {
        try {
            this.imageLoader = imageLoader;
            products.addAll(data);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * Each change is followed at once by its notify call, so RecyclerView's positions match the
     * list at every step.
     */
    private void insertProduct(int position, ShopNewCategory.Products product) {
        products.add(position, product);
        notifyItemInserted(position);
    }

    private void moveProduct(int fromPosition, int toPosition) {
        final ShopNewCategory.Products product = products.remove(fromPosition);
        products.add(toPosition, product);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Runs after stale items are removed, so the list holds only items that are also in
     * newProducts, and each insert index i is within range. Example: current [A, C], new [A, B,
     * C]. B is missing at i=1 and is inserted there, giving [A, B, C].
     */
    private void addMissingProducts(List<ShopNewCategory.Products> newProducts) {
        for (int i = 0, count = newProducts.size(); i < count; i++) {
            final ShopNewCategory.Products product = newProducts.get(i);
            if (!products.contains(product)) {
                insertProduct(i, product);
            }
        }
    }

    /**
     * Walks the target list from the end and moves each product to its target index when it sits
     * elsewhere. Example: current [B, A], new [A, B]. At toPosition 1, B is found at 0: it is
     * removed, leaving [A], then added at 1, giving [A, B]. At 0, A is already in place.
     */
    private void reorderProducts(List<ShopNewCategory.Products> newProducts) {
        for (int toPosition = newProducts.size() - 1; toPosition >= 0; toPosition--) {
            final ShopNewCategory.Products product = newProducts.get(toPosition);
            final int fromPosition = products.indexOf(product);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveProduct(fromPosition, toPosition);
            }
        }
    }

    /**
     * Iterates backwards so that removing index i does not shift the indexes still to be visited.
     * Example: [A, B, C] against new [B] removes C at 2, then A at 0.
     */
    private void removeStaleProducts(List<ShopNewCategory.Products> newProducts) {
        for (int i = products.size() - 1; i >= 0; i--) {
            final ShopNewCategory.Products product = products.get(i);
            if (!newProducts.contains(product)) {
                removeProductAt(i);
            }
        }
    }

    private ShopNewCategory.Products removeProductAt(int position) {
        final ShopNewCategory.Products product = products.remove(position);
        notifyItemRemoved(position);
        return product;
    }

    @Override
    public int getItemCount() {
        if (products == null)
            return 0;
        else
            return products.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        contactViewHolder.bindProduct(products.get(i));

    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }


    /**
     * The order matters. Removing first leaves only shared items, so the insert indexes from
     * addMissingProducts stay in range. Reordering last fixes any positions still out of place.
     */
    public void updateProducts(List<ShopNewCategory.Products> data) {
        removeStaleProducts(data);
        addMissingProducts(data);
        reorderProducts(data);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The current listener is captured when the holder is created, so setListener must be
        // called before rows are first created.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
        return new ContactViewHolder(itemView, listener);
    }


    /**
     * Declared inner so that bindProduct can use the adapter's imageLoader.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        ImageView img_header;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSubTitle)
        TextView txtSubTitle;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        private final OnProductClickListener listener;


        private ContactViewHolder(View itemView, final OnProductClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.listener = listener;
        }

        /**
         * The lint warning is suppressed because the price text is built by string concatenation.
         */
        @SuppressLint("SetTextI18n")
        void bindProduct(final ShopNewCategory.Products product) {
            txtTitle.setText(product.getName());
            txtSubTitle.setText(product.getAmperage().getTitle());
            // The sale price is converted to a string and passed through AppUtils.formatNumber.
            // The Persian currency label is then appended with spaces around it.
            txtPrice.setText(AppUtils.formatNumber(String.valueOf(product.getPrice_object().getSale_price())) + " تومان ");
            imageLoader.load(product.getCover()).into(img_header);
            // Each bind installs a new listener, so a click always reports the product currently
            // bound to this holder.
            itemView.setOnClickListener(v -> listener.onProductClick(product));
        }

    }

    /**
     * Clears the list without notifying RecyclerView, so the caller must refresh the view
     * afterwards.
     */
    public void clearProducts() {
        products.clear();
    }

    public interface OnProductClickListener {
        void onProductClick(ShopNewCategory.Products products);
    }
}
