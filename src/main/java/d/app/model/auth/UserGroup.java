/*
 * Gson model of one user group with an integer id and a name. Only the id has a getter.
 */
package d.app.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserGroup {

    @Expose
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }
}
