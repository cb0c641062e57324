/*
 * Gson model for a response holding a list of posts, each with an id, title, publication string,
 * index image, HTML content and categories. It extends BaseResponse, and the parcel wrapper reads
 * and writes developer_message, success and user_message through the getters and setters it
 * inherits. The nested classes are static with no-argument constructors, which the parcel readers
 * use to create empty instances and then fill through setters.
 */
package co.brivedex.NiroGostaran.model.Learn;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategory extends BaseResponse {

    @Expose
    @SerializedName("results")
    private Results results;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * Category of a post: a numeric id and a display name.
     */
    public static class Categories {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One post; Gson leaves id at 0 and the other fields null when their keys are missing from the
     * JSON.
     */
    public static class Posts {

        @Expose
        @SerializedName("categories")
        private List<Categories> categories;

        @Expose
        @SerializedName("content_html")
        private String content_html;

        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("index_image")
        private String index_image;

        @Expose
        @SerializedName("published_at")
        private String published_at;

        @Expose
        @SerializedName("title")
        private String title;


        public List<Categories> getCategories() {
            return categories;
        }

        public String getContent_html() {
            return content_html;
        }

        public int getId() {
            return id;
        }

        public String getIndex_image() {
            return index_image;
        }


        public String getPublished_at() {
            return published_at;
        }

        public String getTitle() {
            return title;
        }


        public void setCategories(List<Categories> categories) {
            this.categories = categories;
        }

        public void setContent_html(String content_html) {
            this.content_html = content_html;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndex_image(String index_image) {
            this.index_image = index_image;
        }


        public void setPublished_at(String published_at) {
            this.published_at = published_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Wrapper for the results object, whose posts list stays null if the JSON omits it.
     */
    public static class Results {

        @Expose
        @SerializedName("posts")
        private List<Posts> posts;

        public List<Posts> getPosts() {
            return posts;
        }

        public void setPosts(List<Posts> posts) {
            this.posts = posts;
        }
    }

}
