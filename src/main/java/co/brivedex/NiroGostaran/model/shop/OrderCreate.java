/*
 * Holds the JSON body returned when an order is created, as Gson maps it: a results object that
 * nests the order, its line items, the invoice totals and the market. Status and message values
 * come from BaseResponse, and the parcel wrapper reads them through the inherited getters. The
 * $$Parcelable classes copy these objects field by field through the public getters, setters and
 * no-argument constructors. Renaming an accessor or adding a constructor with arguments breaks
 * them.
 */
package co.brivedex.NiroGostaran.model.shop;

import d.app.network.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderCreate extends BaseResponse {


    /**
     * SerializedName ties the field to its JSON key. Expose decides inclusion when Gson is set to
     * skip fields without the annotation.
     */
    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }


    /**
     * This class must stay static so the parcel reader can call new OrderCreate.Results() without
     * an OrderCreate instance. Any key missing from the JSON leaves its field null.
     */
    public static class Results {

        /**
         * The parcel wrapper keeps null and empty apart for this list, so code reading it after a
         * round trip must still check for null.
         */
        @SerializedName("order_details")
        @Expose
        private List<OrderDetail> order_details;
        @SerializedName("order")
        @Expose
        private Order order;
        @SerializedName("factor_details")
        @Expose
        private Factor_details factor_details;
        @SerializedName("market")
        @Expose
        private Market market;

        public List<OrderDetail> getOrder_details() {
            return order_details;
        }

        public void setOrder_details(List<OrderDetail> order_details) {
            this.order_details = order_details;
        }

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public Factor_details getFactor_details() {
            return factor_details;
        }

        public void setFactor_details(Factor_details factor_details) {
            this.factor_details = factor_details;
        }

        public Market getMarket() {
            return market;
        }

        public void setMarket(Market market) {
            this.market = market;
        }


    }


    /**
     * Must stay static for the same reason as Results. The totals are plain ints, so a key missing
     * from the JSON reads as 0 and looks the same as a real zero.
     */
    public static class Factor_details {

        @SerializedName("total_discount")
        @Expose
        private int total_discount;
        @SerializedName("total_price")
        @Expose
        private int total_price;
        @SerializedName("total_count")
        @Expose
        private int total_count;
        @SerializedName("total_received_points")
        @Expose
        private int total_received_points;
        @SerializedName("payable_price")
        @Expose
        private int payable_price;
        /**
         * currency_unit is the only reference field. It is parcelled through the shared identity
         * map, so it may be the same instance as an order detail's currency.
         */
        @SerializedName("currency_unit")
        @Expose
        private Currency currency_unit;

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

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getTotal_received_points() {
            return total_received_points;
        }

        public void setTotal_received_points(int total_received_points) {
            this.total_received_points = total_received_points;
        }

        public int getPayable_price() {
            return payable_price;
        }

        public void setPayable_price(int payable_price) {
            this.payable_price = payable_price;
        }

        public Currency getCurrency_unit() {
            return currency_unit;
        }

        public void setCurrency_unit(Currency currency_unit) {
            this.currency_unit = currency_unit;
        }

    }
}
