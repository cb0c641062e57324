/*
 * Holds the parsed category answer for Gson. The outer object adds a results field to
 * BaseResponse, results holds the list, and each Categories entry keeps an id, name, cover text
 * and child count. There are no setters, so Gson fills the fields by reflection. The @Expose marks
 * matter when the Gson instance is set to skip unannotated fields.
 */
package co.brivedex.NiroGostaran.model.Learn;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of blog/categories: results, then the categories list.
 */
public class CategoryLearn extends BaseResponse {

    @Expose
    @SerializedName("results")
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {

        @Expose
        @SerializedName("categories")
        private List<Categories> categories;

        /**
         * Gives null rather than an empty list when the categories key is absent from the JSON,
         * because Gson leaves missing fields at their default.
         */
        public List<Categories> getCategories() {
            return categories;
        }
    }

    /**
     * One learning category. Equality is identity, which the adapter's list diffing relies on.
     */
    public static class Categories {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("cover")
        private String cover;

        @Expose
        @SerializedName("children_count")
        private int children_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public int getChildren_count() {
            return children_count;
        }
    }
}
