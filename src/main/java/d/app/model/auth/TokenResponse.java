package d.app.model.auth;

import d.app.network.BaseResponse;

import e.b.b.v.a_2;
import e.b.b.v.c_2;

import java.util.List;

public class TokenResponse extends BaseResponse {

    @a_2
    @c_2("results")
    private TokenResult results;


    public TokenResult getResults() {
        return results;
    }

    /**
     * Carries the token and the user's groups. Both are null until set, and so is results itself.
     */
    public static class TokenResult {

        @a_2
        @c_2("token")
        private String token;

        @a_2
        @c_2("user_groups")
        private List<UserGroup> userGroups;


        public String getToken() {
            return token;
        }


        public List<UserGroup> getUserGroups() {
            return userGroups;
        }
    }


}
