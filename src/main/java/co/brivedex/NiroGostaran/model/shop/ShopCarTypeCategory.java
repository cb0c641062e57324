/*
 * Holds a JSON response listing shop car type categories, mapped by Gson and extending
 * BaseResponse, which supplies the message and success fields the parcel wrapper reads through
 * inherited getters. The response holds one Results object, which holds a list of Car_types
 * entries, each with dimensions, counts, a cover, a title and a description. The Parcelable
 * wrappers copy these fields through the getters and setters, so a field added here also needs a
 * write and a matching read there.
 */
package co.brivedex.NiroGostaran.model.shop;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import d.app.network.BaseResponse;

public class ShopCarTypeCategory extends BaseResponse {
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
     * Static nested, so it can be created without an outer instance, as Gson and the parcel reader
     * both do through its implicit no-argument constructor.
     */
    public static class Car_types {

        /**
         * The int fields stay 0 when their key is absent from the JSON, while the string fields
         * stay null.
         */
        @Expose
        @SerializedName("capacity")
        private int capacity;

        @Expose
        @SerializedName("children_count")
        private int children_count;

        @Expose
        @SerializedName("cover")
        private String cover;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("filtered")
        private int filtered;

        @Expose
        @SerializedName("height")
        private int height;

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("length")
        private int length;

        @Expose
        @SerializedName("products_count")
        private int products_count;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("tonnage")
        private int tonnage;

        @Expose
        @SerializedName("width")
        private int width;

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public int getChildren_count() {
            return children_count;
        }

        public void setChildren_count(int children_count) {
            this.children_count = children_count;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getFiltered() {
            return filtered;
        }

        public void setFiltered(int filtered) {
            this.filtered = filtered;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getProducts_count() {
            return products_count;
        }

        public void setProducts_count(int products_count) {
            this.products_count = products_count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTonnage() {
            return tonnage;
        }

        public void setTonnage(int tonnage) {
            this.tonnage = tonnage;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class Results {

        /**
         * Null when the JSON lacks the key; the parcel wrapper keeps that null distinct from an
         * empty list.
         */
        @Expose
        @SerializedName("car_types")
        private List<Car_types> car_types;

        public List<Car_types> getCar_types() {
            return car_types;
        }

        public void setCar_types(List<Car_types> car_types) {
            this.car_types = car_types;
        }
    }
}
