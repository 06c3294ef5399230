package com.ixlevio.user.data.model

/**
 * Reply of PUT api/v1/user; only its arrival is reported.
 */
class UserUpdateResponse
