package com.ixlevio.taltazo.model

/**
 * Reply of GET api/v1/taltazo/{id}/certificate, posted on the event bus as it came.
 */
class TaltazoCertiDownloadResponse
