/*
 * Read-only value for one inbox message. The constructor fixes the title, time and description,
 * and the getters return them as given, with no checks.
 */
package data.app.model.inbox;

/**
 * One inbox message. Nothing sets a URL, so getUrl returns null.
 */
public class Message {

    private String title;
    /**
     * The time is kept as a plain string, with no parsing or format check.
     */
    private String time;
    private String description;
    private String url;

    public Message(String title, String time, String description) {
        this.title = title;
        this.time = time;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
