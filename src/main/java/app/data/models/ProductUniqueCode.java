/*
 * Pairs a product unique code with an id to form a Gson body. create is a factory that calls the
 * constructor with the same arguments, and the fields have no getters.
 */
package app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductUniqueCode {

    @Expose
    @SerializedName("unique_code")
    String uniqueCode;
    @Expose
    @SerializedName("id")
    int id;

    public ProductUniqueCode(String uniqueCode, int id) {
        this.uniqueCode = uniqueCode;
        this.id = id;
    }

    public static ProductUniqueCode create(String uniqueCode, int id) {
        return new ProductUniqueCode(uniqueCode, id);
    }
}
