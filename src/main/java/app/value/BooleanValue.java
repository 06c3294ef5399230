/*
 * Empty marker type that binds TypedValue2 to Boolean and declares no members.
 */
package app.value;

public final class BooleanValue implements TypedValue2<Boolean> {
}
