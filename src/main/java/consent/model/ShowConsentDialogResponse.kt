package consent.model

import f.h.e.s.c_2

/**
 * Null when "show_agreement" is absent, which is distinct from false.
 */
data class ShowConsentDialogResponse(
        @c_2("show_agreement")
        val showDialog : Boolean? = null
)
