/*
 * Gson model for a results list of groups, each with an id and a title. GroupItem.toString returns
 * the title, which is null if the JSON omitted it, so views that render items by toString show
 * titles while getId gives the chosen item's id.
 */
package co.brivedex.NiroGostaran.model.profile;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupsResponse extends BaseResponse {
    @Expose
    @SerializedName("results")
    private List<GroupItem> results;

    public List<GroupItem> getResults() {
        return results;
    }

    public static class GroupItem {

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
