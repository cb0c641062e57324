/*
 * Maps a reply whose results object holds an age_models array. Callers go through getResults and
 * then getAgeModels, and either step returns null when its JSON key is absent.
 */
package app.data.models;

import d.app.network.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AgeModelsResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private AgeModelsResult results;

    public AgeModelsResult getResults() {
        return results;
    }

    public static class AgeModel {
        @Expose
        @SerializedName("label")
        private String label;
        @Expose
        @SerializedName("value")
        private int value;

        public int getValue() {
            return value;
        }

        /**
         * Returns only the label, so any text rendering shows the label and never the value. It
         * returns null when the label is missing.
         */
        @Override
        public String toString() {
            return label;
        }
    }

    public static class AgeModelsResult {
        @Expose
        @SerializedName("age_models")
        private List<AgeModel> ageModels;

        public List<AgeModel> getAgeModels() {
            return ageModels;
        }
    }

}
