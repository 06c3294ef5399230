/*
 * Empty marker type that binds TypedValue2 to Double and declares no members.
 */
package app.value;

public final class DoubleValue implements TypedValue2<Double> {
}
