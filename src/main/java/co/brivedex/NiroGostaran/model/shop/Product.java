/*
 * Holds one shop product as Gson reads it from JSON, with each field bound to its JSON key and the
 * Amperage, Price_object and Group sub-objects held as nested classes. The parcel wrapper classes
 * read it through the getters and rebuild it through the no-argument constructors and setters. A
 * field survives a parcel round trip only if both accessors exist and the wrapper writes and reads
 * it.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {


    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amperage")
    @Expose
    private Amperage amperage;
    /**
     * Field names keep the JSON's snake_case, and the getters and setters follow them; these are
     * the names the parcel classes call.
     */
    @SerializedName("unique_code")
    @Expose
    private String unique_code;
    /**
     * Any of the object and string fields stays null when its key is absent from the JSON.
     */
    @SerializedName("price_object")
    @Expose
    private Price_object price_object;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("group")
    @Expose
    private Group group;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("brief_description")
    @Expose
    private String brief_description;


    public String getAddress() {
        return address;
    }

    public Amperage getAmperage() {
        return amperage;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public String getCover() {
        return cover;
    }

    public Group getGroup() {
        return group;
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

    public String getUnique_code() {
        return unique_code;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setGroup(Group group) {
        this.group = group;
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

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    /**
     * Declared static so that its parcel reader can build it with new Product.Amperage() without
     * an enclosing Product.
     */
    public static class Amperage {

        @SerializedName("title")
        @Expose
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Static for the same reason: Product$Group$$Parcelable constructs it directly and then sets
     * name.
     */
    public static class Group {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Because sale_price is an int, a price with a fractional part or beyond the int range cannot
     * be held here.
     */
    public static class Price_object {

        @SerializedName("sale_price")
        @Expose
        private int sale_price;

        public int getSale_price() {
            return sale_price;
        }

        public void setSale_price(int sale_price) {
            this.sale_price = sale_price;
        }

    }

}
