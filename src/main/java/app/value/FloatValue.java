/*
 * Empty marker type that binds TypedValue2 to Float and declares no members.
 */
package app.value;

public final class FloatValue implements TypedValue2<Float> {
}
