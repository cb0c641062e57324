/*
 * Gson model of a list reply. It adds a results array to the success and message fields inherited
 * from BaseResponse, and each array entry maps to a ListItem with an id, name, image, description
 * and link.
 */
package d.app.model;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse extends BaseResponse {

    @Expose
    @SerializedName("results")
    private List<ListItem> results;


    /**
     * Null when the reply has no results key, so callers must check before iterating.
     */
    public List<ListItem> getResults() {
        return results;
    }


    /**
     * One entry of the results array. Only id, image and name have getters, so description and
     * link are filled by Gson but are not read through this class.
     */
    public static class ListItem {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("image")
        private String image;


        @Expose
        @SerializedName("description")
        private String description;


        @Expose
        @SerializedName("link")
        private String link;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

    }


}
