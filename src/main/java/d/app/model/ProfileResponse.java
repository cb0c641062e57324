package d.app.model;

import d.app.network.BaseResponse;

import e.b.b.v.a_2;
import e.b.b.v.c_2;

public class ProfileResponse extends BaseResponse {

    @a_2
    @c_2("results")
    private ProfileResult results;


    /**
     * Null unless something sets results, so check before calling getContent().
     */
    public ProfileResult getResults() {
        return results;
    }

    public static class ProfileResult {

        @a_2
        @c_2("content")
        private String content;


        public String getContent() {
            return content;
        }
    }


}
