/*
 * Empty marker type that binds TypedValue2 to Integer and declares no members.
 */
package app.value;

public final class IntegerValue implements TypedValue2<Integer> {
}
