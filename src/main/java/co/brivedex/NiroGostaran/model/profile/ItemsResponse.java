/*
 * Gson model of a results array of entries, each with an id and a title. ItemEntry.toString
 * returns only the title, which may be null if the JSON omitted it, so views that render items by
 * toString show titles while getId gives the selected entry's id.
 */
package co.brivedex.NiroGostaran.model.profile;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemsResponse extends BaseResponse {
    @Expose
    @SerializedName("results")
    private List<ItemEntry> results;

    public List<ItemEntry> getResults() {
        return results;
    }

    public static class ItemEntry {

        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("title")
        private String title;

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return title;
        }
    }

}
