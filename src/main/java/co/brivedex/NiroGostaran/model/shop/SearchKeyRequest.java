/*
 * Request body that carries one search string under the JSON key search_key; Gson by default
 * leaves out a field whose value is null.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchKeyRequest {

    @Expose
    @SerializedName("search_key")
    private String searchKey;

    public SearchKeyRequest(String searchKey) {
        this.searchKey = searchKey;
    }

    public static SearchKeyRequest of(String searchKey) {
        return new SearchKeyRequest(searchKey);
    }
}
