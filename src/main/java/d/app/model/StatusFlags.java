/*
 * Holds one enabled flag, set once in the constructor and read through isEnabled.
 */
package d.app.model;

public class StatusFlags {

    private boolean enabled;

    public StatusFlags(boolean enabled, boolean editProfiles) {
        this.enabled = enabled;

    }


    public boolean isEnabled() {
        return enabled;
    }
}
