/*
 * Empty marker type that binds TypedValue2 to Long and declares no members.
 */
package app.value;

public final class LongValue implements TypedValue2<Long> {
}
