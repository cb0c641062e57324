/*
 * Lists the posts of a learning subcategory and forwards row clicks to an OnPostClickListener.
 * Each row shows a title, the content rendered from HTML, a publish-date line and an index image.
 * The adapter keeps its own copy of the posts. updatePosts brings that copy in line with new data
 * by removing, inserting and moving posts with per-item notifications. clearPosts empties the list
 * and redraws it in full. Posts are matched by their equals method.
 */
package co.brivedex.NiroGostaran.adapters;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SubLearnCategoryAdapter extends RecyclerView.Adapter<SubLearnCategoryAdapter.ContactViewHolder> {
    private RequestManager imageLoader;
    /**
     * The adapter's own list: filled in the constructor and changed by updatePosts and clearPosts.
     */
    private List<SubCategory.Posts> posts = new ArrayList<>();
    private OnPostClickListener listener;


    public SubLearnCategoryAdapter(RequestManager imageLoader, List<SubCategory.Posts> posts) {
        try {
            this.imageLoader = imageLoader;
            // A null list makes addAll throw a NullPointerException.
            this.posts.addAll(posts);

        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * Notifying right after each change keeps RecyclerView's positions in sync with the list.
     */
    private void insertPost(int position, SubCategory.Posts post) {
        posts.add(position, post);
        notifyItemInserted(position);
    }

    private void movePost(int fromPosition, int toPosition) {
        final SubCategory.Posts post = posts.remove(fromPosition);
        posts.add(toPosition, post);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Needs removeStalePosts to run first, so that only shared posts remain and each insert index
     * i is in range. Example: [P, R] against [P, Q, R] inserts Q at 1.
     */
    private void addMissingPosts(List<SubCategory.Posts> newPosts) {
        for (int i = 0, count = newPosts.size(); i < count; i++) {
            final SubCategory.Posts post = newPosts.get(i);
            if (!posts.contains(post)) {
                insertPost(i, post);
            }
        }
    }

    /**
     * Works from the last target position down to 0. Example: [R, P] against [P, R]. R is moved
     * from 0 to 1, giving [P, R], and P is then already at 0.
     */
    private void reorderPosts(List<SubCategory.Posts> newPosts) {
        for (int toPosition = newPosts.size() - 1; toPosition >= 0; toPosition--) {
            final SubCategory.Posts post = newPosts.get(toPosition);
            final int fromPosition = posts.indexOf(post);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                movePost(fromPosition, toPosition);
            }
        }
    }

    /**
     * Counts down so that each removal leaves the earlier indexes unchanged. Example: [P, Q, R]
     * against [Q] removes R at 2, then P at 0.
     */
    private void removeStalePosts(List<SubCategory.Posts> newPosts) {
        for (int i = posts.size() - 1; i >= 0; i--) {
            final SubCategory.Posts post = posts.get(i);
            if (!newPosts.contains(post)) {
                removePostAt(i);
            }
        }
    }

    private SubCategory.Posts removePostAt(int position) {
        final SubCategory.Posts post = posts.remove(position);
        notifyItemRemoved(position);
        return post;
    }

    @Override
    public int getItemCount() {
        if (posts == null)
            return 0;
        else
            return posts.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        contactViewHolder.bindPost(posts.get(i), imageLoader);

    }


    public void setListener(OnPostClickListener listener) {
        this.listener = listener;
    }


    /**
     * Remove, insert and reorder must run in this order, because the insert indexes assume stale
     * posts are already gone.
     */
    public void updatePosts(List<SubCategory.Posts> data) {
        removeStalePosts(data);
        addMissingPosts(data);
        reorderPosts(data);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Captures the current listener, so setListener must be called before holders are created.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_category_learn, viewGroup, false);
        return new ContactViewHolder(itemView, listener);
    }


    /**
     * A static class, so the image loader arrives as a bindPost argument.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView title;
        @BindView(R.id.txtCnt)
        TextView txtCnt;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        private final OnPostClickListener listener;
        /**
         * Filled by the binding class from the datePublish string resource.
         */
        @BindString(R.string.datePublish)
        String strDatePublish;


        private ContactViewHolder(final View itemView, final OnPostClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bindPost(final SubCategory.Posts post, RequestManager imageLoader) {
            title.setText("" + post.getTitle());
            // Html.fromHtml turns the post's HTML content into styled text.
            txtDesc.setText(Html.fromHtml(post.getContent_html()));

            // The date line is the resource label, a space, then the published_at value as
            // returned.
            txtCnt.setText(strDatePublish + " " + post.getPublished_at());
            imageLoader.load(post.getIndex_image()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(imgLogo);
            itemView.setOnClickListener(v -> listener.onPostClick(post));

        }
    }

    /**
     * Unlike updatePosts, this redraws the whole list with a single notifyDataSetChanged.
     */
    public void clearPosts() {
        posts.clear();
        notifyDataSetChanged();
    }

    public interface OnPostClickListener {
        void onPostClick(SubCategory.Posts posts);
    }
}
