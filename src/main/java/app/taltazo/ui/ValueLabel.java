/*
 * Pairs a nullable Integer value with a text label; the fields are public and also exposed through
 * getters.
 */
package app.taltazo.ui;

public class ValueLabel {
    public Integer value;
    public String label;

    public ValueLabel(Integer value, String label) {
        this.value = value;
        this.label = label;
    }

    public Integer getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }
}
