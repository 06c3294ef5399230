package com.ixlevio.dashboard.model

/**
 * Body of the fuel transaction form sent by DashboardRepository.sendFuelTransactionForm.
 */
class FuelTransactionDetails
