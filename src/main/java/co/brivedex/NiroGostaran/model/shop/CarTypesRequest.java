/*
 * Request body that holds a list of integer car type ids, which Gson writes under the JSON key
 * car_types; of does the same as the constructor.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CarTypesRequest {

    @Expose
    @SerializedName("car_types")
    private ArrayList<Integer> carTypes;

    public CarTypesRequest(ArrayList<Integer> carTypes) {
        this.carTypes = carTypes;
    }

    public static CarTypesRequest of(ArrayList<Integer> carTypes) {
        return new CarTypesRequest(carTypes);
    }
}
