/*
 * Shared Gson base for API replies, inherited by every response model here. It holds a success
 * int, a message meant for the user and one meant for developers. Getters read these values and
 * setters overwrite them.
 */
package d.app.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    /**
     * Parsed as an int. An absent key leaves it 0, the primitive default.
     */
    @SerializedName("success")
    @Expose
    private int success;

    /**
     * Null when the reply has no user_message. The developer_message field behaves the same way.
     */
    @SerializedName("user_message")
    @Expose
    private String user_message;

    @SerializedName("developer_message")
    @Expose
    private String developer_message;


    public String getDeveloper_message() {
        return developer_message;
    }

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public void setDeveloper_message(String developer_message) {
        this.developer_message = developer_message;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setUser_message(String user_message) {
        this.user_message = user_message;
    }
}
