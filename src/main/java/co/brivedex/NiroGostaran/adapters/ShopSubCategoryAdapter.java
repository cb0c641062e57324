/*
 * Lists the car types of one shop category. Each row shows the car type's title, cover and item
 * count next to the category name and image, which are the same on every row. The adapter keeps
 * its own copy of the car types. updateCarTypes brings that copy in line with new data by
 * removing, inserting and moving items with per-item notifications. Binding receives the image
 * loader and category values as arguments, because the static holder cannot reach the adapter.
 * Clicks go to the OnCarTypeClickListener captured when each holder is created.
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
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ShopSubCategoryAdapter extends RecyclerView.Adapter<ShopSubCategoryAdapter.ContactViewHolder> {
    /**
     * Shown the same on every row; set once in the constructor.
     */
    private String categoryName, categoryImageUrl;
    private RequestManager imageLoader;
    /**
     * The adapter's own list. The update passes match items with Car_types.equals.
     */
    private List<ShopCarTypeCategory.Car_types> carTypes = new ArrayList<>();
    private OnCarTypeClickListener listener;

    public ShopSubCategoryAdapter(RequestManager imageLoader, List<ShopCarTypeCategory.Car_types> carTypes, String categoryName, String categoryImageUrl) {
        try {
            this.imageLoader = imageLoader;
            this.categoryImageUrl = categoryImageUrl;
            this.categoryName = categoryName;
            // Copies the given list. A null list throws a NullPointerException here.
            this.carTypes.addAll(carTypes);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }

    }
    private void insertCarType(int position, ShopCarTypeCategory.Car_types carType) {
        carTypes.add(position, carType);
        notifyItemInserted(position);
    }

    private void moveCarType(int fromPosition, int toPosition) {
        final ShopCarTypeCategory.Car_types carType = carTypes.remove(fromPosition);
        carTypes.add(toPosition, carType);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Must run after removeStaleCarTypes. With only shared items left, each insert index i lies
     * within the list size. Example: [X, Z] against [X, Y, Z] inserts Y at 1.
     */
    private void addMissingCarTypes(List<ShopCarTypeCategory.Car_types> newCarTypes) {
        for (int i = 0, count = newCarTypes.size(); i < count; i++) {
            final ShopCarTypeCategory.Car_types carType = newCarTypes.get(i);
            if (!carTypes.contains(carType)) {
                insertCarType(i, carType);
            }
        }
    }

    /**
     * Fills positions from last to first, pulling each car type to its target index. Example: [Z,
     * X] against [X, Z]. Z is moved from 0 to 1, giving [X, Z], and X is then already at 0.
     */
    private void reorderCarTypes(List<ShopCarTypeCategory.Car_types> newCarTypes) {
        for (int toPosition = newCarTypes.size() - 1; toPosition >= 0; toPosition--) {
            final ShopCarTypeCategory.Car_types carType = newCarTypes.get(toPosition);
            final int fromPosition = carTypes.indexOf(carType);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveCarType(fromPosition, toPosition);
            }
        }
    }

    /**
     * Scans from the end so that removals do not shift indexes not yet visited. Example: [X, Y, Z]
     * against [Y] removes Z at 2, then X at 0.
     */
    private void removeStaleCarTypes(List<ShopCarTypeCategory.Car_types> newCarTypes) {
        for (int i = carTypes.size() - 1; i >= 0; i--) {
            final ShopCarTypeCategory.Car_types carType = carTypes.get(i);
            if (!newCarTypes.contains(carType)) {
                removeCarTypeAt(i);
            }
        }
    }

    private ShopCarTypeCategory.Car_types removeCarTypeAt(int position) {
        final ShopCarTypeCategory.Car_types carType = carTypes.remove(position);
        notifyItemRemoved(position);
        return carType;
    }

    @Override
    public int getItemCount() {
        if (carTypes == null)
            return 0;
        else
            return carTypes.size();
    }


    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        // The holder is static, so everything it needs besides the row item is passed in on each
        // bind.
        contactViewHolder.bindCarType(carTypes.get(i), imageLoader, categoryName, categoryImageUrl);

    }


    public void setListener(OnCarTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * The order is required. Removing stale items first keeps insert indexes in range, and
     * reordering last corrects any remaining positions.
     */
    public void updateCarTypes(List<ShopCarTypeCategory.Car_types> data) {
        removeStaleCarTypes(data);
        addMissingCarTypes(data);
        reorderCarTypes(data);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Captures the current listener, so setListener must run before holders are created.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_learn, viewGroup, false);
        return new ContactViewHolder(itemView, listener);
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView title;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtCnt)
        TextView txtCnt;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgCategory)
        ImageView imgCategory;
        private final OnCarTypeClickListener listener;

        private ContactViewHolder(final View itemView, final OnCarTypeClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bindCarType(final ShopCarTypeCategory.Car_types carType, RequestManager imageLoader, String categoryName, String categoryImageUrl) {
            // Prefixing an empty string turns a null title into the text "null" rather than
            // throwing.
            title.setText("" + carType.getTitle());
            txtCategory.setText("" + categoryName);
            // The category image is the same on every row. DiskCacheStrategy.ALL stores both the
            // source and the decoded data on disk, so repeated loads are served from the cache.
            imageLoader.load(categoryImageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgCategory);

            // The child count followed by the Persian word for product.
            txtCnt.setText(carType.getChildren_count() + " محصول");
            // The placeholder drawable shows until the cover has loaded.
            imageLoader.load(carType.getCover()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(imgLogo);
            itemView.setOnClickListener(v -> listener.onCarTypeClick(carType));

        }
    }

    /**
     * Clears the list without notifying RecyclerView, so the caller must refresh the view
     * afterwards.
     */
    public void clearCarTypes() {
        carTypes.clear();
    }

    public interface OnCarTypeClickListener {
        void onCarTypeClick(ShopCarTypeCategory.Car_types carTypes);
    }
}
