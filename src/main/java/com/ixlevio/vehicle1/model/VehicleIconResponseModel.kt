package com.ixlevio.vehicle1.model

/**
 * Reply to an icon change; only its presence is checked.
 */
class VehicleIconResponseModel
