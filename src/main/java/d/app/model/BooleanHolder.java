/*
 * Wraps one boolean that is set in the constructor and read through getValue.
 */
package d.app.model;

public class BooleanHolder {
    boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
