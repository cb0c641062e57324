package d.app.model.auth;

import e.b.b.v.a_2;
import e.b.b.v.c_2;

public class LoginRequest {

    @a_2
    @c_2("mobile")
    String mobile;

    @a_2
    @c_2("otp")
    String otp;

    @a_2
    @c_2("reagent_code")
    String reagentCode;

    @a_2
    @c_2("last_name")
    String lastName;


    /**
     * All four arguments are Strings, so swapped arguments still compile. Keep the order mobile,
     * otp, reagentCode, lastName.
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
