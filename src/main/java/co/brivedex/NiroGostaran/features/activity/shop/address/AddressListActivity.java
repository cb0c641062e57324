/*
 * Lets the user pick a delivery address and a payment method for the basket passed in the
 * launching intent, then places the order and starts payment. The activity acts as the view for an
 * AddressOrderPresenter: it asks the presenter to load addresses and bank gateways, and the
 * presenter answers through the show callbacks. Pressing layer_next checks that an address is
 * selected, and for online payment a gateway too, then opens a confirmation dialog. onOk sends
 * createOrder, showOrder turns the new order id into requestPayment, and showPaymentResult opens
 * either the result screen or the bank's URL. The choices made along the way are held in
 * paymentType, selectedBankId, addresses and gatewayItems, which onClick and these callbacks
 * share.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.AddressListAdapter;
import co.brivedex.NiroGostaran.adapters.PaymentGateWayAdapter;
import co.brivedex.NiroGostaran.customview.dialog.SimpleDialog;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.shop.Bank;
import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.OrderCreate;
import co.brivedex.NiroGostaran.model.shop.OrderRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentResponse;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AddressListActivity extends BaseActivity
        implements AddressOrderView,
        AddressListAdapter.AddressEditListener,
        View.OnClickListener,
        SimpleDialog.SimpleDialogListener,
        PaymentGateWayAdapter.PaymentCallback {
    /**
     * These view fields are written directly by AddressListActivity_ViewBinding from the same
     * package, and its unbind sets them back to null.
     */
    TextView txtToolbar;
    RecyclerView rvOrderAddress;
    ImageView imgBack;
    RelativeLayout layer_next;
    EditText edtDec;
    TextView txtDetailAmper;
    TextView txtDetailModel;
    TextView txtFactorTotalPrice;
    TextView txtFactorOldPrice;
    TextView txtFactorNewPrice;
    TextView txtFactorOff;
    TextView txtAddNewAddress;
    RelativeLayout layout_loading;
    ConstraintLayout layout_cashpayment;
    ConstraintLayout layout_checkpayment;
    ImageView imgSelectCash;
    ImageView imgSelectCheck;
    ConstraintLayout layout_factor;
    FloatingActionButton fb_factor;
    RecyclerView rvShetabGateWays;
    ConstraintLayout attach_Payment_Shetab;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    /**
     * The two icons and the three snackbar texts are loaded once by the binding class, not by this
     * activity.
     */
    Drawable drawableSelect, drawableUnSelect;
    String strSelectWayPayment, strAddAddressFirst, strSelectBank;
    private AddressOrderPresenter presenter;
    /**
     * Refers to this same instance and serves as the Context in setupViews and the callbacks. It
     * stays null until prepareView sets it.
     */
    private AddressListActivity activity;
    private SimpleDialog confirmDialog;
    /**
     * Basket unwrapped from the launching intent. When it is null, bindBasketInfo shows nothing,
     * and neither layer_next, onOk nor showOrder sends a request.
     */
    private Basket.Results basketResults;
    private PaymentGateWayAdapter gatewayAdapter;
    private AddressListAdapter addressAdapter;
    /**
     * Starts as an empty list, and showBankList swaps in another empty list when the response has
     * no banks, so the gateway scan in onClick never meets null.
     */
    private List<Bank.GatewayItem> gatewayItems = new ArrayList<>();
    /**
     * Unique code of the chosen gateway. For online payment, an empty string stops onClick before
     * the confirmation dialog opens.
     */
    private String selectedBankId = "";
    /**
     * Whether layout_factor is open. It changes only through setFactorExpanded.
     */
    private boolean factorExpanded = false;
    // paymentType: 48 = cash payment, 49 = online payment through a gateway
    private int oldProductAmperage, addressId, paymentType = 48;
    /**
     * Rebuilt on each press of layer_next and holds at most one item: the basket's first product
     * with quantity 1.
     */
    private List<OrderRequest.OrderProductItem> orderProducts = new ArrayList<>();
    /**
     * Replaced on each showAddressList. onEdit indexes into it by adapter position.
     */
    private List<Address.Results> addresses = new ArrayList<>();
    /**
     * addressAdded records that NewAddressActivity was opened from here, which makes onResume
     * fetch the addresses again.
     */
    private boolean addressSelected = false, addressAdded = false;

    /**
     * Every view here routes to onClick, which branches on view id. The binding gives imgBack the
     * id toolbar_menu and layout_checkpayment the id layout_onlinePayment.
     */
    private void setClickListeners() {
        layer_next.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        layout_cashpayment.setOnClickListener(this);
        layout_checkpayment.setOnClickListener(this);
        txtAddNewAddress.setOnClickListener(this);
        fb_factor.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        // The gateway list scrolls horizontally and gets its still-empty adapter now, so
        // showBankList only has to hand it items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShetabGateWays.setLayoutManager(layoutManager);
        gatewayAdapter = new PaymentGateWayAdapter(activity, Glide.with(activity));
        gatewayAdapter.setCallback(this);
        rvShetabGateWays.setAdapter(gatewayAdapter);
        // Adds the strike-through flag to the old-price label and keeps its existing paint flags.
        txtFactorOldPrice.setPaintFlags(txtFactorOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        confirmDialog = new SimpleDialog(activity, this);
        txtToolbar.setText(activity.getResources().getString(R.string.addressList));
        // Vertical address list with nested scrolling turned off.
        rvOrderAddress.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvOrderAddress.setNestedScrollingEnabled(false);
        presenter = new AddressShopPresenter(activity, this, AddressRemoteDataSource.getInstance());
        // Addresses are requested at once. The bank-list request is posted to this thread's looper
        // to run 50 ms later, so it runs only after initViews has bound the basket and set the
        // click listeners.
        presenter.loadAddresses();
        new Handler().postDelayed(() -> presenter.loadBankList(activity), 50);
    }

    @SuppressLint("SetTextI18n")
    private void bindBasketInfo() {
        if (basketResults != null) {
            // Only the first product's amperage title and group name are shown. A null or empty
            // product list leaves both labels blank.
            txtDetailAmper.setText(basketResults.getProducts() != null && basketResults.getProducts().size() > 0 ? basketResults.getProducts().get(0).getAmperage().getTitle() : "");
            txtDetailModel.setText(basketResults.getProducts() != null && basketResults.getProducts().size() > 0 ? basketResults.getProducts().get(0).getGroup().getName() : "");
            // Each amount goes through AppUtils.formatNumber and gets a space and the basket's
            // currency name appended.
            txtFactorTotalPrice.setText(AppUtils.formatNumber(String.valueOf(basketResults.getTotal_price())) + " " + basketResults.getCurrency().getName());
            txtFactorOff.setText(AppUtils.formatNumber(String.valueOf(basketResults.getTotal_discount())) + " " + basketResults.getCurrency().getName());
            txtFactorNewPrice.setText(AppUtils.formatNumber(String.valueOf(basketResults.getPayable())) + " " + basketResults.getCurrency().getName());
            // The struck-through old price is hidden when nothing is discounted, for example when
            // payable 500 equals total price 500.
            if (basketResults.getPayable() == basketResults.getTotal_price())
                txtFactorOldPrice.setVisibility(View.GONE);

        }
    }

    /**
     * Expanded shows the down-arrow icon and expands layout_factor. Collapsed shows the
     * expand-less icon and collapses it.
     */
    private void setFactorExpanded(boolean expanded) {
        if (expanded) {
            factorExpanded = true;
            fb_factor.setImageResource(R.drawable.ic_keyboard_arrow_down);
            AppUtils.expandView(layout_factor);
        } else {
            factorExpanded = false;
            fb_factor.setImageResource(R.drawable.ic_expand_less);
            AppUtils.collapseView(layout_factor);
        }
    }

    /**
     * Type 0 means the response had no banks and type 1 means no connection; each sets its own
     * image and first title. Type 2 hides the empty view and shows the gateway list. Cases 0 and 1
     * leave empty_title2 and the button unchanged, and any other value shows the empty view
     * without setting anything.
     */
    private void showEmptyState(int type) {
        empty_view.setVisibility(View.VISIBLE);
        rvShetabGateWays.setVisibility(View.GONE);
        switch (type) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.BanksEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvShetabGateWays.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void prepareView() {
        // Must run before initViews, because setupViews and bindBasketInfo use activity as their
        // Context.
        activity = this;
        // Parceler unwraps the basket stored under the "model" extra. The int under "key" goes
        // into oldProductAmperage, which onOk sends with the order, and it stays 0 when the intent
        // has no extras.
        basketResults = Parcels.unwrap(getIntent().getParcelableExtra("model"));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            oldProductAmperage = bundle.getInt("key");
    }

    @Override
    public void releaseResources() {
        // Stops the presenter. onResume calls presenter.start() again.
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void showError() {
        // This callback only shows the server error message. The address list itself arrives
        // through showAddressList.
        AppUtils.showSnackbar(activity, layer_next, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // setupViews must come first: it creates the presenter, the adapters and the dialog, and
        // adds the strike-through before bindBasketInfo fills the labels. Listeners are attached
        // last.
        setupViews();
        bindBasketInfo();
        setClickListeners();
    }

    @Override
    public void setPresenter(AddressOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAddressList(Address model) {
        // Each load builds a fresh adapter. The field keeps the same results so that onClick can
        // look for the selected item and onEdit can pick one by position.
        addresses = model.getResults();
        addressAdapter = new AddressListAdapter(activity);
        addressAdapter.setAddresses(model.getResults());
        addressAdapter.setAddressEditListener(this);
        rvOrderAddress.setAdapter(addressAdapter);
    }

    @Override
    public void showOrder(OrderCreate model) {
        // Second step of checkout: the id of the order createOrder just made is paired with
        // paymentType and selectedBankId and sent as a payment request. The answer comes back
        // through showPaymentResult.
        if (basketResults != null)
            presenter.requestPayment(model.getResults().getOrder().getId(), PaymentRequest.create(paymentType, selectedBankId));
    }

    @Override
    public void showBankList(Bank model) {
        try {
            // After this line gatewayItems is non-null. The adapter is refilled only when at least
            // one bank arrived; otherwise state 0 is shown.
            gatewayItems = model.getResults() != null && model.getResults().getBanks() != null ? model.getResults().getBanks() : new ArrayList<>();
            if (model.getResults() != null && model.getResults().getBanks() != null && model.getResults().getBanks().size() > 0) {
                showEmptyState(2);
                gatewayAdapter.setItems(model.getResults().getBanks());
                gatewayAdapter.notifyDataSetChanged();
            } else {
                showEmptyState(0);
            }
        } catch (Exception err) {

        }
    }

    @Override
    public void showPaymentResult(PaymentResponse model) {
        // Cash goes straight to ResponsePaymentActivity with the server's user message. Online
        // payment opens the bank URL taken from the response.
        if (paymentType == 48) {
            Navigator.openActivityWithId(activity, ResponsePaymentActivity.class, true, 0, model.getUser_message());
        } else if (paymentType == 49) {
            AppUtils.openUrl(activity, model.getResults().getBankUrl());
        }
    }

    @Override
    public void showMessage(String body) {
        // Messages from the presenter appear as a snackbar anchored on layer_next.
        AppUtils.showSnackbar(activity, layer_next, body);
    }

    @Override
    public void hideLoading() {
        fb_factor.setVisibility(View.VISIBLE);
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Loading state: shows the spinner and hides the factor button. hideLoading reverses both.
        fb_factor.setVisibility(View.GONE);
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEdit(int position) {
        // Setting addressAdded makes onResume reload the list after the edit. The address at the
        // tapped position is passed to NewAddressActivity.
        addressAdded = true;
        Navigator.openActivityWithAddress(activity, NewAddressActivity.class, false, addresses.get(position), "0");
    }

    @Override
    public void onSignOut() {
        // Only closes the dialog; the screen and the current selections stay as they are.
        confirmDialog.dismissSafely();
    }

    @Override
    public void onCancelPressed() {
        // Closes the dialog and also leaves this screen with a slide transition.
        confirmDialog.dismissSafely();
        AppUtils.closeWithSlide(activity);
    }

    @Override
    public void onOk() {
        // Builds the order from orderProducts, the text in edtDec, addressId and paymentType (all
        // prepared in onClick) and oldProductAmperage from the intent. The presenter answers
        // through showOrder.
        confirmDialog.dismissSafely();
        if (basketResults != null)
            presenter.createOrder(
                    new OrderRequest(
                            orderProducts,
                            edtDec.getText().toString(),
                            1,
                            addressId,
                            paymentType,
                            71,
                            oldProductAmperage
                    )
            );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.layer_next:
                if (basketResults != null) {
                    // Cleared first so that repeated presses never stack products.
                    orderProducts.clear();
                    if (basketResults.getProducts() != null && basketResults.getProducts().size() > 0)
                        orderProducts.add(new OrderRequest.OrderProductItem(basketResults.getProducts().get(0).getId(), 1));
                    // The first address flagged as selected wins, and its id is kept in addressId
                    // for onOk. With no addresses, addressSelected stays false.
                    addressSelected = false;
                    if (addresses != null && addresses.size() > 0)
                        for (int i = 0; i < addresses.size(); i++) {
                            if (addresses.get(i).isSelected()) {
                                addressId = addresses.get(i).getId();
                                addressSelected = true;
                                break;
                            }
                        }
                    // addressSelected is worked out afresh on every press, from the list shown now.
                    if (!addressSelected)
                        AppUtils.showSnackbar(activity, layer_next, strAddAddressFirst);
                    else if (paymentType == 0)
                        AppUtils.showSnackbar(activity, layer_next, strSelectWayPayment);
                    else {
                        if (paymentType == 49) {
                            // The loop does not break, so if several gateways report selected, the
                            // last one's unique code is kept.
                            for (int k = 0; k < gatewayItems.size(); k++) {
                                if (gatewayItems.get(k).isSelected())
                                    selectedBankId = gatewayItems.get(k).getUniqueCode();
                            }
                            if (selectedBankId.equals("")) {
                                AppUtils.showSnackbar(activity, layer_next, strSelectBank);
                                return;
                            }
                        }
                        // The dialog's answers come back through onOk, onSignOut and onCancelPressed.
                        confirmDialog.show();
                        confirmDialog.showButtons();
                        confirmDialog.showMessage();
                        confirmDialog.showOkButton(activity.getResources().getString(R.string.dialogOk));
                        confirmDialog.showCancelButton(activity.getResources().getString(R.string.dialogNo));
                        confirmDialog.setTitle(activity.getResources().getString(R.string.regOrder));
                        confirmDialog.setMessage(activity.getResources().getString(R.string.regOrderMsg));
                    }
                }
                break;
            case R.id.layout_cashpayment:
                // Cash: marks the cash row selected, unmarks the online row and hides the gateway
                // panel.
                paymentType = 48;
                imgSelectCheck.setImageDrawable(drawableUnSelect);
                imgSelectCash.setImageDrawable(drawableSelect);
                attach_Payment_Shetab.setVisibility(View.GONE);
                break;
            case R.id.layout_onlinePayment:
                // Online: marks the online row selected and shows the gateway panel, where a bank
                // must be picked before the dialog will open.
                paymentType = 49;
                imgSelectCheck.setImageDrawable(drawableSelect);
                imgSelectCash.setImageDrawable(drawableUnSelect);
                attach_Payment_Shetab.setVisibility(View.VISIBLE);
                break;
            case R.id.txtAddNewAddress:
                // Flags the list for reload in onResume, then opens an empty address form.
                addressAdded = true;
                Navigator.openActivity(activity, NewAddressActivity.class, false);
                break;
            case R.id.fb_factor:
                // Toggles the price panel; the new state is read back from factorExpanded on the
                // next tap.
                if (factorExpanded)
                    setFactorExpanded(false);
                else
                    setFactorExpanded(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requests still pending go on across a pause; releaseResources stops them.
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume. Addresses are fetched again only when a basket is present
        // and an address screen was opened from here. addressAdded is not reset, so every later
        // resume reloads them as well.
        presenter.start();
        if (basketResults != null)
            if (addressAdded)
                presenter.loadAddresses();
    }

}
