/*
 * Request body that carries a single int under the JSON key limit, built through the constructor
 * or the equivalent static of.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LimitRequest {

    @Expose
    @SerializedName("limit")
    private int limit;

    public LimitRequest(int limit) {
        this.limit = limit;
    }

    public static LimitRequest of(int limit) {
        return new LimitRequest(limit);
    }
}
