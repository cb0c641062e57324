/*
 * Shows learning categories with a name, a child count and a cover image. List changes are applied
 * as item-level insert, move and remove notifications instead of a full redraw. The adapter owns a
 * copy of the list. updateCategories removes entries that are not in the new list, inserts the new
 * ones at their target indices, then moves entries into the new order, notifying RecyclerView at
 * each step. Matching depends on equals of CategoryLearn.Categories. Taps pass the category to
 * CategoryClickListener, which must be set before rows are created.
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
import co.brivedex.NiroGostaran.model.Learn.CategoryLearn;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LearnCategoryAdapter extends RecyclerView.Adapter<LearnCategoryAdapter.ContactViewHolder> {


    private RequestManager glide;
    private List<CategoryLearn.Categories> categories;
    private CategoryClickListener callback;

    public LearnCategoryAdapter(RequestManager glide, List<CategoryLearn.Categories> categories) {
        try {
            this.glide = glide;
            // The copy keeps the adapter's edits and the caller's list apart. Passing a null list
            // throws here.
            this.categories = new ArrayList<>(categories);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * The list change and its notification happen together, so the view's row count always matches
     * the list.
     */
    private void insertCategory(int position, CategoryLearn.Categories category) {
        categories.add(position, category);
        notifyItemInserted(position);
    }

    private void moveCategory(int fromPosition, int toPosition) {
        // Removing and then adding at toPosition puts the entry at the same final index that
        // notifyItemMoved reports.
        final CategoryLearn.Categories category = categories.remove(fromPosition);
        categories.add(toPosition, category);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Inserts each entry of the new list that is not yet present, at its index in the new list.
     * After removeMissing, the list is never shorter than that index, so add stays in range as
     * long as entries are distinct. Example: current [B, A] and new [A, C, B] give [B, C, A], and
     * reorderCategories then fixes the order.
     */
    private void addMissing(List<CategoryLearn.Categories> newCategories) {
        final int count = newCategories.size();
        for (int i = 0; i < count; i++) {
            CategoryLearn.Categories category = newCategories.get(i);
            if (!categories.contains(category)) {
                insertCategory(i, category);
            }
        }
    }

    private void reorderCategories(List<CategoryLearn.Categories> newCategories) {
        // Walks the new list from its end, moving each entry to its target index. Continuing the
        // example from [B, C, A]: toPosition 2 moves B from 0, giving [C, A, B]. toPosition 1
        // moves C from 0, giving [A, C, B]. At toPosition 0, A is already in place.
        for (int toPosition = newCategories.size() - 1; toPosition >= 0; toPosition--) {
            final CategoryLearn.Categories category = newCategories.get(toPosition);
            final int fromPosition = categories.indexOf(category);
            // An indexOf result of -1 is skipped, and no move is notified when the entry is
            // already at its index.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveCategory(fromPosition, toPosition);
            }
        }
    }

    private void removeMissing(List<CategoryLearn.Categories> newCategories) {
        // Going from the end means each removal shifts only entries that were already checked.
        for (int i = categories.size() - 1; i >= 0; i--) {
            final CategoryLearn.Categories category = categories.get(i);
            if (!newCategories.contains(category)) {
                removeCategoryAt(i);
            }
        }
    }

    private CategoryLearn.Categories removeCategoryAt(int position) {
        CategoryLearn.Categories category = categories.remove(position);
        notifyItemRemoved(position);
        return category;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        holder.bind(categories.get(position), glide);

    }

    public void setCallback(CategoryClickListener callback) {
        this.callback = callback;
    }

    public void updateCategories(List<CategoryLearn.Categories> newCategories) {
        // The order matters. Removing first keeps the insert indices in range, and inserting
        // before reordering lets indexOf find every new entry.
        removeMissing(newCategories);
        addMissing(newCategories);
        reorderCategories(newCategories);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are reused only for the same
        // position.
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_learn, parent, false);
        return new ContactViewHolder(view, callback);
    }

    /**
     * Empties the adapter's own copy without notifying the view.
     */
    public void clear() {
        categories.clear();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView txtCnt;
        ImageView imgLogo;

        private final CategoryClickListener callback;

        private ContactViewHolder(View view, CategoryClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            callback = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(CategoryLearn.Categories item, RequestManager glide) {
            title.setText("" + item.getName());
            // Shows the child count followed by the fixed suffix in the string; for example, 12
            // gives "12" plus that suffix.
            txtCnt.setText("" + item.getChildren_count() + " مطلب");

            // Shows the placeholder drawable until the cover loads. DiskCacheStrategy.ALL stores
            // both the original and the transformed image on disk.
            glide.load(item.getCover())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                    .into(imgLogo);

            // The whole category is passed, not its position.
            itemView.setOnClickListener(v -> callback.onCategoryClick(item));

        }

    }

    public interface CategoryClickListener {
        void onCategoryClick(CategoryLearn.Categories category);
    }


}
