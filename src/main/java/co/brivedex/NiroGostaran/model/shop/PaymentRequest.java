/*
 * Builds the JSON body that asks for a payment, naming the pay type, the chosen bank's unique code
 * and a deep link, each sent under its snake_case key.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {
    @Expose
    @SerializedName("pay_type")
    private int payType;
    @Expose
    @SerializedName("bank_unique_code")
    private String bankUniqueCode;
    @Expose
    @SerializedName("deep_link")
    private String deepLink;

    public PaymentRequest(int payType, String bankUniqueCode, String deepLink) {
        this.payType = payType;
        this.bankUniqueCode = bankUniqueCode;
        this.deepLink = deepLink;
    }

    // the gateway returns to the app through this deep link
    public static PaymentRequest create(int payType, String uniqueCode) {
        // The deep link is fixed here, and callers of create cannot pass their own.
        return new PaymentRequest(payType, uniqueCode, "ngkh://ngkh?");
    }
}
