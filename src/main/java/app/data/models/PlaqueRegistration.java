/*
 * Holds the request body for registering a plaque against a product. The constructor or the
 * matching create factory sets every field once, and Gson writes the fields out under their
 * snake_case names. There are no getters, so the values can only be read through serialization or
 * directly by classes in the same package.
 */
package app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaqueRegistration {

    @Expose
    @SerializedName("product_id")
    int productId;
    @Expose
    @SerializedName("returned_unique_code")
    String returnedUniqueCode;
    @Expose
    @SerializedName("customer_mobile")
    String customerMobile;
    @Expose
    @SerializedName("plaque")
    String plaque;
    @Expose
    @SerializedName("plaque_type_id")
    int plaqueTypeId;
    @Expose
    @SerializedName("car_type_id")
    int carTypeId;
    @Expose
    @SerializedName("age_model")
    int ageModel;
    @Expose
    @SerializedName("color")
    String color;
    @Expose
    @SerializedName("active_code")
    String activeCode;
    @Expose
    @SerializedName("national_code")
    String nationalCode;
    @Expose
    @SerializedName("birth_date")
    String birthDate;

    /**
     * Arguments are positional, and returnedUniqueCode comes eighth, after color, not second as in
     * the field list. Because color, returnedUniqueCode, activeCode, nationalCode and birthDate
     * are five adjacent String parameters, swapping two of them still compiles and sends the wrong
     * values.
     */
    public PlaqueRegistration(int productId, String customerMobile, String plaque, int plaqueTypeId, int carTypeId, int ageModel, String color, String returnedUniqueCode, String activeCode, String nationalCode, String birthDate) {
        this.productId = productId;
        this.returnedUniqueCode = returnedUniqueCode;
        this.customerMobile = customerMobile;
        this.plaque = plaque;
        this.plaqueTypeId = plaqueTypeId;
        this.carTypeId = carTypeId;
        this.ageModel = ageModel;
        this.color = color;
        this.activeCode = activeCode;
        this.nationalCode = nationalCode;
        this.birthDate = birthDate;
    }

    /**
     * Passes its arguments straight through in the same order, so the constructor's ordering rule
     * applies here as well.
     */
    public static PlaqueRegistration create(int productId, String customerMobile, String plaque, int plaqueTypeId, int carTypeId, int ageModel, String color, String returnedUniqueCode, String activeCode, String nationalCode, String birthDate) {
        return new PlaqueRegistration(productId, customerMobile, plaque, plaqueTypeId, carTypeId, ageModel, color, returnedUniqueCode, activeCode, nationalCode, birthDate);
    }
}
