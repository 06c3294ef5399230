/*
 * Bundles login email and password; device_identifier defaults to DeviceUtil.getDeviceId() at
 * construction.
 */
package com.ixlevio.user.login.model

import app.map.marker.DeviceUtil

data class Credentials(
        var email: String, var password: String,
        var device_identifier: String = DeviceUtil.getDeviceId()
)
