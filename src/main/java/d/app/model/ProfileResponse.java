/*
 * Gson model of a reply whose results object carries one content string, next to the status and
 * message fields inherited from BaseResponse.
 */
package d.app.model;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse extends BaseResponse {

    @Expose
    @SerializedName("results")
    private ProfileResult results;


    /**
     * Null when the reply has no results object.
     */
    public ProfileResult getResults() {
        return results;
    }

    public static class ProfileResult {

        @Expose
        @SerializedName("content")
        private String content;


        public String getContent() {
            return content;
        }
    }


}
