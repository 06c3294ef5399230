package com.ixlevio.reports.obd_fuel.model

/**
 * One row of the OBD report list (GET api/v1/vehicles/{id}/reports/obd).
 */
class OBDReportResponse
