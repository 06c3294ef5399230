/*
 * Returns a fresh random UUID string per call: 36 characters with hyphens.
 */
package app.core.common.util

import java.util.UUID

/** Makes a reference id for a UPI payment whose app returned none. */
object ReferenceIdGenerator {
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString()
}
