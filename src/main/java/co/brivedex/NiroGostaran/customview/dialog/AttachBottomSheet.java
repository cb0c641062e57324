/*
 * Bottom sheet that lists the attachment sources, camera and gallery, in a two-column grid and
 * reports the tapped one through AttachListener. The constructor calls create, which inflates the
 * layout, fills the list and connects the adapter. A tap on an option forwards its position to the
 * listener and hides the sheet, and the close icon just hides it.
 */
package co.brivedex.NiroGostaran.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.AttachAdapter;
import co.brivedex.NiroGostaran.model.profile.AttachOption;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class AttachBottomSheet
        extends BottomSheetDialog
        implements View.OnClickListener {

    private final Context context;
    private final AttachListener listener;

    /**
     * Created on the first create call and kept afterwards, so each later create call appends
     * another two options to the same list.
     */
    private ArrayList<AttachOption> items;

    public AttachBottomSheet(Context context, AttachListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;

        // create reads context and listener, so both must be assigned above before this call.
        create();
    }

    private void addAttachOptions() {
        // The ids 0 and 1 match the insertion order, so list position and option id agree:
        // position 0 is the camera and position 1 is the gallery.
        items.add(new AttachOption(
                0,
                context.getResources().getString(R.string.attach_camera),
                context.getResources().getDrawable(R.drawable.ic_camera)));
        items.add(new AttachOption(1,
                context.getResources().getString(R.string.attach_gallery),
                context.getResources().getDrawable(R.drawable.ic_gallery)));
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.layout_attach, null);

        this.setContentView(view);
        BottomSheetBehavior.from((View) view.getParent());
        new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        };

        if (items == null)
            items = new ArrayList<>();

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);

        RecyclerView lvAttach = findViewById(R.id.lv_attach);

        // set layout manager
        LinearLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        lvAttach.setLayoutManager(mLayoutManager);
        lvAttach.setHasFixedSize(true);

        addAttachOptions();

        // initialize attachment adapter
        AttachAdapter attachmentAdapter = new AttachAdapter(context);
        attachmentAdapter.setAttachments(items);

        lvAttach.setAdapter(attachmentAdapter);
        attachmentAdapter.setCallback(position -> {
            listener.onAttachSelected(position);
            // hide keeps the dialog, so show can bring it back without rebuilding the list.
            this.hide();
        });
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so no other id reaches here.
        if (v.getId() == R.id.ivClose)
            hide();
    }

    public interface AttachListener {
        void onAttachSelected(int position);
    }
}
