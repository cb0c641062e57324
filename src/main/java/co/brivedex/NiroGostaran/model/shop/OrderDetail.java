/*
 * Holds one line item of a created order as Gson maps it from JSON: a product with its price, tax
 * and discount values, a quantity with its unit, received points and a currency. The parcel
 * wrapper fills it through the no-argument constructor and setters and reads it back through the
 * getters. The nested Count_unit follows the same pattern and has its own wrapper.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    @SerializedName("product")
    @Expose
    private Product product;
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("tax")
    @Expose
    private int tax;
    @SerializedName("discount_amount")
    @Expose
    private int discount_amount;
    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("total_price")
    @Expose
    private int total_price;
    @SerializedName("tax_amount")
    @Expose
    private int tax_amount;
    @SerializedName("currency_unit")
    @Expose
    private Currency currency_unit;
    /**
     * count is the quantity. count_unit gives its id and title, and is a separate object shared by
     * key when parcelled.
     */
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("count_unit")
    @Expose
    private Count_unit count_unit;
    @SerializedName("received_points")
    @Expose
    private int received_points;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(int discount_amount) {
        this.discount_amount = discount_amount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public int getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(int tax_amount) {
        this.tax_amount = tax_amount;
    }

    public Currency getCurrency_unit() {
        return currency_unit;
    }

    public void setCurrency_unit(Currency currency_unit) {
        this.currency_unit = currency_unit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Count_unit getCount_unit() {
        return count_unit;
    }

    public void setCount_unit(Count_unit count_unit) {
        this.count_unit = count_unit;
    }

    public int getReceived_points() {
        return received_points;
    }

    public void setReceived_points(int received_points) {
        this.received_points = received_points;
    }


    /**
     * Must stay static so the parcel reader can call new OrderDetail.Count_unit() without an
     * OrderDetail. A missing id reads as 0 and a missing title as null.
     */
    public static class Count_unit {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
