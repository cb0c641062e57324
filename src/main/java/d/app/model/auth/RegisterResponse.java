package d.app.model.auth;

import d.app.network.BaseResponse;

import e.b.b.v.a_2;
import e.b.b.v.c_2;

public class RegisterResponse extends BaseResponse {

    @a_2
    @c_2("results")
    private RegisterResult results;


    public RegisterResult getResults() {
        return results;
    }

    public static class RegisterResult {

        @a_2
        @c_2("new_user")
        private int newUser;

        /**
         * Returns the raw int, not a boolean. It is 0 when unset.
         */
        public int isNewUser() {
            return newUser;
        }
    }


}
