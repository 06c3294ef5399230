/*
 * Lists add-money outcomes, each with a fixed integer code, success being code 8.
 */
package app.di.root

enum class AddMoneyErrorCode(val enumvalue: Int) {
    DAILY_LIMIT_EXCEEDED(0), PER_TXN_LIMIT_EXCEEDED(1),
    ALREADY_EXCEEDED_TODAYS_LIMIT(2), NOT_ENABLED_FOR_USER(3),
    OWN_ACCOUNT_HAVING_LESS_BALANCE(4), LAST_TXN_IN_PROGRESS(5), NO_AMOUNT_ENTERED(6),
    AMOUNT_ZERO(7), ADD_MONEY_SUCCESS(8)
}
