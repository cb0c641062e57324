package d.app.model;

import d.app.network.BaseResponse;

import e.b.b.v.a_2;
import e.b.b.v.c_2;

import java.util.List;

public class ListResponse extends BaseResponse {

    @a_2
    @c_2("results")
    private List<ListItem> results;


    /**
     * Null unless set, so check before iterating.
     */
    public List<ListItem> getResults() {
        return results;
    }


    public static class ListItem {

        /**
         * id stays 0 when unset. Only id, name and image have getters.
         */
        @a_2
        @c_2("id")
        private int id;

        @a_2
        @c_2("name")
        private String name;

        @a_2
        @c_2("image")
        private String image;


        @a_2
        @c_2("description")
        private String description;


        @a_2
        @c_2("link")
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
