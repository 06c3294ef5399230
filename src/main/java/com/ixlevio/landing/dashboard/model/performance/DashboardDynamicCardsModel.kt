package com.ixlevio.landing.dashboard.model.performance

/**
 * Dashboard performance cards; DashboardRepository forwards the body as an event payload.
 */
class DashboardDynamicCardsModel
