/*
 * Wraps a single mutable, nullable Boolean field, show_ratings_dialog.
 */
package com.ixlevio.common.model

data class ShowRatingModel(
    var show_ratings_dialog: Boolean?
)
