/*
 * Wraps a single string, set once in the constructor and read through getValue.
 */
package co.brivedex.NiroGostaran.model.profile;

public class TextValue {
    private String value;

    public TextValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
