/*
 * Holds a shop basket response decoded by Gson, adding a results record to the fields of
 * BaseResponse. Results gathers int totals, a min_succeed flag, the currency, the market and the
 * product list. Basket$$Parcelable and Basket$Results$$Parcelable read and write these same fields
 * through the getters and setters.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import d.app.network.BaseResponse;

import java.util.List;

public class Basket extends BaseResponse {

    /**
     * Stays null when the JSON has no results key, since Gson leaves absent fields at their
     * default.
     */
    @Expose
    @SerializedName("results")
    private Results results;


    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * Static nested, so Gson and the parcel wrapper can create it with new Basket.Results()
     * without an outer basket.
     */
    public static class Results {

        @Expose
        @SerializedName("currency")
        private Currency currency;
        @Expose
        @SerializedName("market")
        private Market market;
        /**
         * Defaults to false when min_succeed is absent from the JSON.
         */
        @Expose
        @SerializedName("min_succeed")
        private boolean min_succeed;
        /**
         * Gson needs a JSON integer here and for the other int totals; a fractional value such as
         * 1.5 makes decoding fail instead of being rounded.
         */
        @Expose
        @SerializedName("payable")
        private int payable;
        @Expose
        @SerializedName("total_count")
        private int total_count;
        @Expose
        @SerializedName("total_discount")
        private int total_discount;
        @Expose
        @SerializedName("total_price")
        private int total_price;
        @Expose
        @SerializedName("total_received_points")
        private int total_received_points;
        @Expose
        @SerializedName("total_tax")
        private int total_tax;
        /**
         * Null when the key is missing, and the parcel wrapper keeps that null apart from an empty
         * list.
         */
        @Expose
        @SerializedName("products")
        private List<Product> products;

        public Currency getCurrency() {
            return currency;
        }

        public void setCurrency(Currency currency) {
            this.currency = currency;
        }

        public Market getMarket() {
            return market;
        }

        public void setMarket(Market market) {
            this.market = market;
        }

        public boolean getMin_succeed() {
            return min_succeed;
        }

        public void setMin_succeed(boolean min_succeed) {
            this.min_succeed = min_succeed;
        }

        public int getPayable() {
            return payable;
        }

        public void setPayable(int payable) {
            this.payable = payable;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getTotal_discount() {
            return total_discount;
        }

        public void setTotal_discount(int total_discount) {
            this.total_discount = total_discount;
        }

        public int getTotal_price() {
            return total_price;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public int getTotal_received_points() {
            return total_received_points;
        }

        public void setTotal_received_points(int total_received_points) {
            this.total_received_points = total_received_points;
        }

        public int getTotal_tax() {
            return total_tax;
        }

        public void setTotal_tax(int total_tax) {
            this.total_tax = total_tax;
        }


        /**
         * Returns the stored list itself, so a caller that changes it changes the basket.
         */
        public List<Product> getProducts() {
            return products;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }


    }
}
