package app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniqueCodeChange {

    /**
     * Sent as a JSON number while new_unique_code is a string, so leading zeros are lost: 00123
     * goes out as 123.
     */
    @Expose
    @SerializedName("unique_code")
    long uniqueCode;
    @Expose
    @SerializedName("new_unique_code")
    String newUniqueCode;
    @Expose
    @SerializedName("user_description")
    String userDescription;

    public UniqueCodeChange(long uniqueCode, String newUniqueCode, String userDescription) {
        this.uniqueCode = uniqueCode;
        this.newUniqueCode = newUniqueCode;
        this.userDescription = userDescription;
    }

    public static UniqueCodeChange create(long uniqueCode, String newUniqueCode, String userDescription) {
        return new UniqueCodeChange(uniqueCode, newUniqueCode, userDescription);
    }

}
