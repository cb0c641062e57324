/*
 * Gson model for a market. Rebuilding it from a Parcel in Market$$Parcelable.read relies on its
 * no-argument constructor and setters.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The market a basket or order belongs to (id, title).
 */
public class Market {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * 0 when the JSON lacks "id"; title is then null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
