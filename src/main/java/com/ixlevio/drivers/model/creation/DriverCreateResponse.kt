package com.ixlevio.drivers.model.creation

/**
 * Reply to a driver create, update, change or remove request; DriverRepository posts it on the
 * event bus as it came.
 */
class DriverCreateResponse
