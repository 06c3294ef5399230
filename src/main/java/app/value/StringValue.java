/*
 * Empty marker type that binds TypedValue2 to String and declares no members.
 */
package app.value;

public final class StringValue implements TypedValue2<String> {
}
