/*
 * Empty generic marker interface whose type parameter names the value type each implementer binds.
 */
package app.value;

public interface TypedValue2<O> {
}
