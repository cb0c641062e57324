/*
 * Maps a reply whose results object holds a plaque_types array, where each entry carries an id, a
 * title and a bg_color string. Callers reach the list through getResults and then getPlaqueTypes,
 * and both return null when their keys are absent.
 */
package app.data.models;

import d.app.network.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PlaqueTypesResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private PlaqueTypesResult results;

    public PlaqueTypesResult getResults() {
        return results;
    }

    public static class PlaqueType {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Read from bg_color, but no getter exposes it, so only the title and the id leave this
         * class.
         */
        @Expose
        @SerializedName("bg_color")
        private String backgroundColor;

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    public static class PlaqueTypesResult {
        @Expose
        @SerializedName("plaque_types")
        private List<PlaqueType> plaqueTypes;

        public List<PlaqueType> getPlaqueTypes() {
            return plaqueTypes;
        }
    }

}
