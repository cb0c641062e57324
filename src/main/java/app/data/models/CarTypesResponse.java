/*
 * Maps a reply whose results object holds a car_types array of entries with an id, a title and a
 * description. Callers go through getResults and then getCarTypes, each of which is null when its
 * key is absent.
 */
package app.data.models;

import d.app.network.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CarTypesResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private CarTypesResult results;

    public CarTypesResult getResults() {
        return results;
    }

    public static class CarType {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("description")
        private String description;

        public int getId() {
            return id;
        }

        /**
         * Text rendering shows only the title. The description has no getter, so this class never
         * returns it.
         */
        @Override
        public String toString() {
            return title;
        }
    }

    public static class CarTypesResult {
        @Expose
        @SerializedName("car_types")
        private List<CarType> carTypes;

        public List<CarType> getCarTypes() {
            return carTypes;
        }
    }

}
