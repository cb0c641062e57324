/*
 * Shows the inbox screen: a toolbar titled from strInbox and a RecyclerView list of messages,
 * filled here with nine fixed sample entries and no loaded data. ButterKnife binds the view fields
 * in onCreateView before initViews uses them. The Activity captured in onAttach serves as the
 * context for the layout manager, adapter and presenter. Tapping a message opens WebActivity with
 * that message's title and URL. onResume starts the presenter and posts StatusFlags on the app
 * event bus, and onPause disposes the presenter's subscriptions.
 */
package co.brivedex.NiroGostaran.features.fragment.inbox;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.app.model.inbox.Message;
import d.app.model.StatusFlags;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.InboxAdapter;
import co.brivedex.NiroGostaran.features.activity.web.WebActivity;
import co.brivedex.NiroGostaran.utils.AppClass;
import co.brivedex.NiroGostaran.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the inbox view for its presenter, as the adapter's listener for message taps and as a
 * general click listener.
 */
public class FragmentInbox extends Fragment implements InboxView, InboxAdapter.ContactViewHolder.MessageClickListener, View.OnClickListener {

    private final String TAG = FragmentInbox.class.getSimpleName();
    RelativeLayout loading;
    TextView toolbar_title;
    ImageView toolbar_back;
    private Unbinder unbinder;
    private InboxPresenter presenter;
    /**
     * Filled with the title_inbox string by FragmentInbox_ViewBinding, not by this class.
     */
    String strInbox;
    /**
     * Set in onAttach and read by initViews, so the fragment must be attached before its view is
     * created, which the fragment lifecycle ensures.
     */
    private FragmentActivity activity;
    private InboxAdapter adapter;
    RecyclerView rvInbox;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    /**
     * Outlives any single view of the fragment, which is why initViews clears it before refilling
     * it.
     */
    private List<Message> inboxItems = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        // Binding must come before initViews, which reads toolbar_title, toolbar_back, rvInbox and
        // loading; unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);


        initViews();
        initExtras();
        return view;
    }


    @Override
    public void onAttach(Activity context) {
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        activity = (FragmentActivity) context;
        super.onAttach(context);
    }

    private void initExtras() {
    }


    private void initViews() {

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        toolbar_title.setText(strInbox);
        // INVISIBLE hides the back icon but keeps its space in the toolbar layout, unlike GONE.
        toolbar_back.setVisibility(View.INVISIBLE);


        rvInbox.setLayoutManager(new LinearLayoutManager(activity));
        // The presenter constructor calls setPresenter(this) on this fragment, which assigns the
        // same object to presenter a second time.
        presenter = new InboxPresenterImpl(activity, this, InboxInjector.getInstance());

        // fixed sample messages, refilled each time the view is created again
        inboxItems.clear();
        // Nine identical messages are added; without the clear above, a second view creation on
        // the same fragment would show 18 rows.
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        inboxItems.add(new Message("پیام 1", "97/08/20", "توضیحات اضافی در مورد این پیام یافت نشده فلان فلان فلان"));
        adapter = new InboxAdapter(activity);
        adapter.setMessages(inboxItems);
        rvInbox.setAdapter(adapter);
        // Registering this fragment routes row taps to onMessageClick.
        adapter.setCallback(this);

        // The list data is local and already in place, so the loading layout is hidden at once.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(InboxPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field; a second call throws IllegalStateException, so it
        // must run once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Calls disposables.clear() through the presenter.
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.start();
        // Each time onResume runs, it sends StatusFlags(false, false) through the app component after
        // starting the presenter.
        AppClass.getEventBus().send(new StatusFlags(false, false));


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs; a change in visibility starts no loading here.
        if (isVisibleToUser) {
            Log.d(TAG, "BsketUserVisible: ");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "BsketonStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "BsketonStop: ");
    }


    @Override
    public void onClick(View view) {

        view.getId();
    }

    @Override
    public void onMessageClick(Message message) {
        // Opens WebActivity with the tapped message's title and URL.
        Navigator.openActivityWithTitleAndUrl(activity, WebActivity.class, false, message.getTitle(), message.getUrl());
    }
}
