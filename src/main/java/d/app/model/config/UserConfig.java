/*
 * Plain holder for a first name, last name and group list. SessionManager stores it as JSON in
 * preferences and reads it back field by field, including for the token getters.
 */
package d.app.model.config;

import d.app.model.auth.UserGroup;

import java.util.List;

public class UserConfig {

    private String firstName;
    private String lastName;
    private List<UserGroup> groups;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Keeps the given list reference as is. Null is allowed, and SessionManager.getUserGroups
     * returns an empty list in that case.
     */
    public void setGroups(List<UserGroup> groups) {
        this.groups = groups;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public List<UserGroup> getGroups() {
        return groups;
    }
}
