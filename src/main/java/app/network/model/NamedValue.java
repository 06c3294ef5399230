/*
 * Mutable name/value pair; the one-argument constructor leaves value null until it is assigned.
 */
package app.network.model;

public class NamedValue {
    public String name;
    public Object value;

    public NamedValue(String name) {
        this.name = name;
    }

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

}
