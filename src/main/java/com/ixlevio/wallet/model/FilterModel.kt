package com.ixlevio.wallet.model

/**
 * A passbook filter: the label shown and the code sent to the server. Equal by both, so a
 * filter can key a map and be found in a selection list.
 */
data class FilterModel(
    val name: String?,
    val code: String?
)
