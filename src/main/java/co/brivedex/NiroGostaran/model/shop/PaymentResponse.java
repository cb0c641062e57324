/*
 * Maps a Gson response whose results object holds one bank URL, read with
 * getResults().getBankUrl(). getResults() is null when the JSON has no results key.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import d.app.network.BaseResponse;

public class PaymentResponse extends BaseResponse {
    @SerializedName("results")
    @Expose
    private BankUrlResult results;

    public BankUrlResult getResults() {
        return results;
    }

    public static class BankUrlResult {
        @SerializedName("bank_url")
        @Expose
        private String bankUrl;

        public String getBankUrl() {
            return bankUrl;
        }
    }
}
