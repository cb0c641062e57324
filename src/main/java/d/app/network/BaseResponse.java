package d.app.network;

import e.b.b.v.a_2;
import e.b.b.v.c_2;

/**
 * Shared envelope for API replies; subclasses add their own "results" field. success is an int and
 * stays 0 when nothing sets it.
 */
public class BaseResponse {

    @c_2("success")
    @a_2
    private int success;

    @c_2("user_message")
    @a_2
    private String user_message;

    @c_2("developer_message")
    @a_2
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
