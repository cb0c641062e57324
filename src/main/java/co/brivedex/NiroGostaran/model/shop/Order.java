/*
 * Describes one order as Gson decodes it from JSON, with each field exposed and mapped to its key,
 * and Order$$Parcelable copies it field by field.
 */
package co.brivedex.NiroGostaran.model.shop;

import co.brivedex.NiroGostaran.model.address.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    /**
     * Typed as the nested Address.Results, so Address$Results$$Parcelable carries it in a parcel.
     */
    @SerializedName("address")
    @Expose
    private Address.Results address;
    /**
     * Defaults to 0 when id is absent from the JSON.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stays null if tracking_code is absent, and the parcel wrapper writes and restores that null
     * as a string.
     */
    @SerializedName("tracking_code")
    @Expose
    private String tracking_code;
    @SerializedName("total_received_points")
    @Expose
    private int total_received_points;
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Kept as the raw JSON text, since nothing here parses it.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public Address.Results getAddress() {
        return address;
    }

    public void setAddress(Address.Results address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTracking_code() {
        return tracking_code;
    }

    public void setTracking_code(String tracking_code) {
        this.tracking_code = tracking_code;
    }

    public int getTotal_received_points() {
        return total_received_points;
    }

    public void setTotal_received_points(int total_received_points) {
        this.total_received_points = total_received_points;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

}
