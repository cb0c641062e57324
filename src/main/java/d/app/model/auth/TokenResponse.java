/*
 * Gson model of a reply whose results object delivers a token string and a list of user groups, on
 * top of the BaseResponse status fields.
 */
package d.app.model.auth;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TokenResponse extends BaseResponse {

    @Expose
    @SerializedName("results")
    private TokenResult results;


    public TokenResult getResults() {
        return results;
    }

    public static class TokenResult {

        @Expose
        @SerializedName("token")
        private String token;

        @Expose
        @SerializedName("user_groups")
        private List<UserGroup> userGroups;


        public String getToken() {
            return token;
        }


        /**
         * Null when user_groups is missing. Otherwise each array entry is parsed into a UserGroup.
         */
        public List<UserGroup> getUserGroups() {
            return userGroups;
        }
    }


}
