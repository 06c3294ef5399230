package com.app.common.rating

/**
 * The first step of the rating flow, as AppRatingActivity names it: the star sheet written as
 * app.ui.sheet.RateSheet, which shares the activity's RatingViewModel.
 */
typealias RatingDialog = app.ui.sheet.RateSheet
