/*
 * Builds the JSON body of an order: the products as id and count pairs, plus the user description,
 * market, address, pay type, type and old-product amperage. Gson writes each one under its
 * snake_case key.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequest {
    @Expose
    @SerializedName("products")
    private List<OrderProductItem> products;
    @Expose
    @SerializedName("user_description")
    private String userDescription;
    @Expose
    @SerializedName("market_id")
    private int marketId;
    @Expose
    @SerializedName("address_id")
    private int addressId;
    @Expose
    @SerializedName("pay_type")
    private int payType;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("old_product_amperage")
    private int oldProductAmperage;


    /**
     * Takes every field by position. Five int parameters sit side by side, so swapping marketId,
     * addressId, payType, type or oldProductAmperage still compiles but sends wrong values.
     */
    public OrderRequest(List<OrderProductItem> products, String userDescription, int marketId, int addressId,
                        int payType, int type, int oldProductAmperage) {
        this.products = products;
        this.userDescription = userDescription;
        this.marketId = marketId;
        this.addressId = addressId;
        this.payType = payType;
        this.type = type;
        this.oldProductAmperage = oldProductAmperage;
    }

    /**
     * Has the same id and count keys as BasketRequest.CartItem.
     */
    public static class OrderProductItem {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("count")
        private int count;

        public OrderProductItem(int id, int count) {
            this.id = id;
            this.count = count;
        }
    }
}
