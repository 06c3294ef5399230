package com.ixlevio.fuel

/**
 * Body of a taltazo application sent for an existing tag (TaltazoHttpApiService.postTaltazoApplication).
 */
class SendTaltazoApplication
