/*
 * Request body for sending an address to the server; Gson turns the fields into JSON keys such as
 * postal_code and city_id. The object is filled once through the constructor or create and has no
 * getters or setters, so its data leaves only through serialization.
 */
package co.brivedex.NiroGostaran.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressRequest {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Sent as a JSON number, whereas Address.Results reads postal_code back as a string.
     */
    @Expose
    @SerializedName("postal_code")
    private int postalCode;
    @Expose
    @SerializedName("city_id")
    private int cityId;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("lng")
    private double lng;

    public AddressRequest(String title, String address, int postalCode, int cityId, String contactNumber, double lat, double lng) {
        this.title = title;
        this.address = address;
        this.postalCode = postalCode;
        this.cityId = cityId;
        this.contactNumber = contactNumber;
        this.lat = lat;
        this.lng = lng;
    }

    public static AddressRequest create(String title, String address, int postalCode, int cityId, String contactNumber, double lat, double lng) {
        return new AddressRequest(title, address, postalCode, cityId, contactNumber, lat, lng);
    }
}
