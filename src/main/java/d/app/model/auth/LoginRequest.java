/*
 * Gson request body for login. It is serialized with the keys mobile, otp, reagent_code and
 * last_name, and create is a static shortcut to the constructor.
 */
package d.app.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @Expose
    @SerializedName("mobile")
    String mobile;

    @Expose
    @SerializedName("otp")
    String otp;

    @Expose
    @SerializedName("reagent_code")
    String reagentCode;

    @Expose
    @SerializedName("last_name")
    String lastName;


    /**
     * Each argument is stored unchanged. A null argument stays null, and with Gson's default
     * settings that field is left out of the JSON.
     */
    public LoginRequest(String mobile, String otp, String reagentCode, String lastName) {
        this.mobile = mobile;
        this.otp = otp;
        this.reagentCode = reagentCode;
        this.lastName = lastName;
    }

    public static LoginRequest create(String mobile, String otp, String reagentCode, String lastName) {
        return new LoginRequest(mobile, otp, reagentCode, lastName);
    }

}
