/*
 * Lists inbox messages as rows with a title, a description and a time, and passes the tapped
 * Message to MessageClickListener. The owner sets the list with setMessages and the listener with
 * setCallback before rows are created, because each holder keeps the listener it was built with.
 * An empty description or time is shown as a dash.
 */
package co.brivedex.NiroGostaran.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;

import data.app.model.inbox.Message;

import java.util.ArrayList;
import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ContactViewHolder> {


    /**
     * Starts empty so a new adapter shows no rows. setMessages replaces it with the caller's list.
     */
    private List<Message> messages = new ArrayList<>();
    private ContactViewHolder.MessageClickListener callback;

    /**
     * The context argument is not stored.
     */
    public InboxAdapter(Context c) {
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }


    public void setCallback(ContactViewHolder.MessageClickListener callback) {
        this.callback = callback;
    }


    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        holder.bind(messages.get(position));

    }

    public void setMessages(List<Message> messages) {
        // No change is notified here, so a refresh must follow when the adapter is already
        // attached.
        this.messages=messages;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type, so a holder is reused only at the same position.
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox, parent, false);
        return new ContactViewHolder(view, callback);
    }






    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView txt_desc;
        TextView txtDetail;
        TextView txtTime;

        private final MessageClickListener callback;

        private ContactViewHolder(View view, MessageClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            callback = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Message item) {

            title.setText(item.getTitle());
            // Requires a non-null description, because equals is called on it. Example: "" shows "
            // - ", while "Hi" stays "Hi".
            txt_desc.setText("" + (!item.getDescription().equals("") ? item.getDescription() : " - "));
            // Same rule for the time: it must be non-null, and an empty value shows " - ".
            txtTime.setText("" + (!item.getTime().equals("") ? item.getTime() : " - "));

            // The Message object itself is handed to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onMessageClick(item);
                }
            });

        }

        public interface MessageClickListener {
            void onMessageClick(Message message);
        }

    }
}
