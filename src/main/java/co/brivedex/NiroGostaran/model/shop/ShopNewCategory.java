/*
 * Maps a Gson response for a product listing: results holds a list of products. Each product
 * carries a cover, name, id, brief description and unique code, plus three small nested objects
 * for the amperage title, sale price and product group name. Every mapped field has @Expose and
 * its JSON key in @SerializedName, so renaming a Java field does not change the wire format. The
 * public no-argument constructors and setters are what the $$Parcelable wrappers use to rebuild
 * each object field by field.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import d.app.network.BaseResponse;

import java.util.List;

public class ShopNewCategory extends BaseResponse {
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
     * products is null when the JSON lacks the key, and the parcel wrapper keeps that null apart
     * from an empty list.
     */
    public static class Results {

        @Expose
        @SerializedName("products")
        private List<Products> products;

        public List<Products> getProducts() {
            return products;
        }

        public void setProducts(List<Products> products) {
            this.products = products;
        }

    }

    /**
     * One entry in the list. Its getters feed the Products parcel wrapper in a fixed field order.
     */
    public static class Products {

        @Expose
        @SerializedName("cover")
        private String cover;

        @Expose
        @SerializedName("amperage")
        private Amperage amperage;


        @Expose
        @SerializedName("price_object")
        private Price_object price_object;

        @Expose
        @SerializedName("name")
        private String name;

        /**
         * A missing id key leaves the int at 0 rather than null.
         */
        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("brief_description")
        private String brief_description;


        /**
         * Product group, amperage and price object stay null when their keys are absent.
         */
        @Expose
        @SerializedName("product_group")
        private Product_group product_group;


        @Expose
        @SerializedName("unique_code")
        private String unique_code;

        public Amperage getAmperage() {
            return amperage;
        }

        public String getBrief_description() {
            return brief_description;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }


        public Price_object getPrice_object() {
            return price_object;
        }

        public Product_group getProduct_group() {
            return product_group;
        }

        public String getUnique_code() {
            return unique_code;
        }

        public void setAmperage(Amperage amperage) {
            this.amperage = amperage;
        }

        public void setBrief_description(String brief_description) {
            this.brief_description = brief_description;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice_object(Price_object price_object) {
            this.price_object = price_object;
        }

        public void setProduct_group(Product_group product_group) {
            this.product_group = product_group;
        }

        public void setUnique_code(String unique_code) {
            this.unique_code = unique_code;
        }
    }

    public static class Amperage {

        @Expose
        @SerializedName("title")
        private String title;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    public static class Product_group {

        @Expose
        @SerializedName("name")
        private String name;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * sale_price is a plain int, so a missing key reads as 0 and a value outside int range fails
     * to parse.
     */
    public static class Price_object {

        @Expose
        @SerializedName("sale_price")
        private int sale_price;


        public int getSale_price() {
            return sale_price;
        }

        public void setSale_price(int sale_price) {
            this.sale_price = sale_price;
        }
    }

}
