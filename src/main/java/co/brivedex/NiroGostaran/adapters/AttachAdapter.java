/*
 * Lists attachment choices, each row showing a title and an icon, and reports the picked option's
 * type through AttachClickListener. The owner passes the options with setAttachments and the
 * listener with setCallback. The listener has to be set before rows are created, because each
 * holder keeps the one it was built with.
 */
package co.brivedex.NiroGostaran.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.model.profile.AttachOption;

import java.util.ArrayList;

public class AttachAdapter extends RecyclerView.Adapter<AttachAdapter.ContactViewHolder> {

    /**
     * Null until setAttachments runs, and getItemCount reports 0 in that case. Stored by
     * reference, not copied.
     */
    private ArrayList<AttachOption> attachments;
    private ContactViewHolder.AttachClickListener callback;

    /**
     * The context argument is not kept.
     */
    public AttachAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return attachments == null ? 0 : attachments.size();
    }

    public void setCallback(ContactViewHolder.AttachClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        holder.bind(attachments.get(position));

    }

    public void setAttachments(ArrayList<AttachOption> attachments) {
        // No change is notified here, so replacing the list on an attached adapter needs a
        // separate refresh.
        this.attachments = attachments;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach, parent, false);
        // The holder captures the current callback, so later setCallback calls do not affect rows
        // that already exist.
        return new ContactViewHolder(view, callback);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title;
        ImageView img;

        private final AttachClickListener callback;

        ContactViewHolder(View view, AttachClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            callback = listener;
        }

        void bind(AttachOption option) {
            txt_title.setText(option.getTitle());

            img.setImageDrawable(option.getIcon());

            // Only the option's int type is passed on, so the listener tells options apart by that
            // value.
            itemView.setOnClickListener(view -> {
                callback.onAttachClick(option.getType());
            });

        }

        public interface AttachClickListener {
            void onAttachClick(int type);
        }
    }
}
