/*
 * Gson model for a currency. Its no-argument constructor and setters are also what
 * Currency$$Parcelable.read uses to rebuild it from a Parcel.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The currency unit that prices are given in (id, name).
 */
public class Currency {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Defaults to 0 when the JSON has no "id".
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
