/*
 * Each constant carries the snake_case text stored in its reason field.
 */
package com.ixlevio.notification.model

/** Why a push notification was not shown. */
enum class FailureReasons(val reason: String) {
    PAGE_IS_BLANK("page_is_blank"),
    TITLE_OR_DECS_IS_NULL("title_or_desc_is_null"),
    USER_IS_NOT_LOGGED_IN("user_is_not_logged_in")
}
