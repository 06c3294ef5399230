/*
 * Empty marker type that binds TypedValue2 to BigInteger and declares no members.
 */
package app.value;

import java.math.BigInteger;

public final class BigIntegerValue implements TypedValue2<BigInteger> {
}
