/*
 * Carries a request to replace one unique code with another, along with a free-text user
 * description. The constructor or create sets all three fields once, and Gson writes them out
 * under their snake_case keys.
 */
package app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniqueCodeChange {

    /**
     * Sent as a string, like new_unique_code, so leading zeros are kept: 00123 goes out as 00123.
     */
    @Expose
    @SerializedName("unique_code")
    String uniqueCode;
    @Expose
    @SerializedName("new_unique_code")
    String newUniqueCode;
    @Expose
    @SerializedName("user_description")
    String userDescription;

    /**
     * Both codes are Strings in adjacent positions, so swapping the first two arguments still
     * compiles and sends a reversed change.
     */
    public UniqueCodeChange(String uniqueCode, String newUniqueCode, String userDescription) {
        this.uniqueCode = uniqueCode;
        this.newUniqueCode = newUniqueCode;
        this.userDescription = userDescription;
    }

    public static UniqueCodeChange create(String uniqueCode, String newUniqueCode, String userDescription) {
        return new UniqueCodeChange(uniqueCode, newUniqueCode, userDescription);
    }

}
