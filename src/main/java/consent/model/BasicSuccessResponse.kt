package consent.model

import f.h.e.s.c_2

/**
 * Null when the server omits the "success" field.
 */
data class BasicSuccessResponse(
        @c_2("success")
        private val success: Boolean? = null
)
