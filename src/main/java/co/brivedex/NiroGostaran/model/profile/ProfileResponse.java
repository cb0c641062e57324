/*
 * Gson model for the profile response, whose results object becomes one UserProfile. That profile
 * holds first and last name, groups, wallet inventory, mobile number and avatar. Getters exist
 * only for the avatar, the names and the groups; walletInventory and mobile are filled by Gson but
 * have no accessor in this class.
 */
package co.brivedex.NiroGostaran.model.profile;

import d.app.model.auth.UserGroup;
import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse extends BaseResponse {

    @Expose
    @SerializedName("results")
    private UserProfile results;

    public UserProfile getResults() {
        return results;
    }

    /**
     * Nested data class representing user information.
     */
    public static class UserProfile {
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        /**
         * Parsed as UserGroup objects; the list stays null if the key is missing.
         */
        @Expose
        @SerializedName("groups")
        private List<UserGroup> groups;

        /**
         * A primitive int, so Gson leaves it at 0 when wallet_inventory is absent.
         */
        @SerializedName("wallet_inventory")
        @Expose
        private int walletInventory;

        @SerializedName("mobile")
        @Expose
        private String mobile;

        @SerializedName("avatar")
        @Expose
        private String avatar;


        public String getAvatar() {
            return avatar;
        }

        public String getFirstName() {
            return firstName;
        }

        public List<UserGroup> getGroups() {
            return groups;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
