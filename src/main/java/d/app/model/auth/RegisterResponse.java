/*
 * Gson model of a registration reply whose results object carries a new_user value as an int.
 */
package d.app.model.auth;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse extends BaseResponse {

    @Expose
    @SerializedName("results")
    private RegisterResult results;


    public RegisterResult getResults() {
        return results;
    }

    public static class RegisterResult {

        @Expose
        @SerializedName("new_user")
        private int newUser;

        /**
         * Returns the raw int from new_user, not a boolean. It is 0 when the key is absent,
         * because that is the default for a primitive field.
         */
        public int isNewUser() {
            return newUser;
        }
    }


}
