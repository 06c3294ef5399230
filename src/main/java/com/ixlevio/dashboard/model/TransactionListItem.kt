/*
 * Plain holder for one load-money mode: text labels the spinner entry and type is sent as the
 * mode.
 */
package com.ixlevio.dashboard.model

/**
 * One transfer type offered in the transaction list: its label and type code (0 NEFT, 1 RTGS, 2 IMPS).
 */
class TransactionListItem {
    var text: String? = null
    var type: Int = 0
}
