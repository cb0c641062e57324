/*
 * Request body that Gson writes as a JSON object with one categories array of integer ids.
 */
package co.brivedex.NiroGostaran.model.Learn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryIdList {

    @Expose
    @SerializedName("categories")
    ArrayList<Integer> categoryIds;


    public CategoryIdList(ArrayList<Integer> categoryIds) {


        this.categoryIds = categoryIds;

    }

    /**
     * Shorthand for the constructor; the list is stored by reference, so later changes to it show
     * up in the body.
     */
    public static CategoryIdList of(ArrayList<Integer> categoryIds) {

        return new CategoryIdList(categoryIds);
    }

}
