/*
 * Builds the JSON body of a basket request from a market id, an old-product amperage value and a
 * list of id and count pairs. Gson writes each one under the snake_case key on its field.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasketRequest {
    @Expose
    @SerializedName("market_id")
    private int marketId;
    @Expose
    @SerializedName("old_product_amperage")
    private int oldProductAmperage;
    @Expose
    @SerializedName("products")
    private List<CartItem> products;

    public BasketRequest(int marketId, int oldProductAmperage, List<CartItem> products) {
        this.marketId = marketId;
        this.oldProductAmperage = oldProductAmperage;
        this.products = products;
    }

    /**
     * Only forwards to the constructor. The list is stored as the same reference, so later changes
     * to it show up in the serialized body.
     */
    public static BasketRequest create(int marketId, int oldProductAmperage, List<CartItem> data) {
        return new BasketRequest(marketId, oldProductAmperage, data);
    }

    public static class CartItem {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("count")
        private int count;

        public CartItem(int id, int count) {
            this.id = id;
            this.count = count;
        }
    }
}
