/*
 * Models the address-list response that Gson builds from JSON. The results array becomes a list of
 * Results, each holding one saved address with its title, postal code, address text, city, contact
 * number, coordinates, creation time, distance and delivery cost. Address itself adds only that
 * list to BaseResponse. Address$$Parcelable and Address$Results$$Parcelable copy these objects
 * through Parcels using the getters and setters here.
 */
package co.brivedex.NiroGostaran.model.address;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Also has inherited getters and setters for the developer message, success value and user
 * message, which Address$$Parcelable copies along with the results.
 */
public class Address extends BaseResponse {

    @Expose
    @SerializedName("results")
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    /**
     * Static, so Gson and the parcel reader can create it with new Address.Results() without an
     * enclosing Address.
     */
    public static class Results {

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("postal_code")
        private String postal_code;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("city_id")
        private int city_id;
        /**
         * An int rather than a boolean, so the JSON value must be numeric; it is parceled as a
         * plain int.
         */
        @Expose
        @SerializedName("is_default")
        private int is_default;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("contact_number")
        private String contact_number;
        @Expose
        @SerializedName("city_label")
        private String city_label;
        @Expose
        @SerializedName("lng")
        private double lng;
        /**
         * lat and lng are primitives, so they default to 0.0 when the JSON omits them.
         */
        @Expose
        @SerializedName("lat")
        private double lat;
        @Expose
        @SerializedName("created_at")
        private String created_at;
        /**
         * Arrives as a string, not a number, so any arithmetic on it needs parsing first.
         */
        @Expose
        @SerializedName("distance")
        private String distance;
        @Expose
        @SerializedName("delivery_cost")
        private int delivery_cost;
        boolean isSelected;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPostal_code() {
            return postal_code;
        }

        public void setPostal_code(String postal_code) {
            this.postal_code = postal_code;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContact_number() {
            return contact_number;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public String getCity_label() {
            return city_label;
        }

        public void setCity_label(String city_label) {
            this.city_label = city_label;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getDelivery_cost() {
            return delivery_cost;
        }

        public void setDelivery_cost(int delivery_cost) {
            this.delivery_cost = delivery_cost;
        }
    }

}
