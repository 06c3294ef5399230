/*
 * Empty marker type that binds TypedValue2 to BigDecimal and declares no members.
 */
package app.value;

import java.math.BigDecimal;

public final class BigDecimalValue implements TypedValue2<BigDecimal> {
}
