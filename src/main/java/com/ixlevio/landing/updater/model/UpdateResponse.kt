package com.ixlevio.landing.updater.model

/**
 * Reply of GET api/v1/app/update, handed to the update checker's callback as it came.
 */
class UpdateResponse
