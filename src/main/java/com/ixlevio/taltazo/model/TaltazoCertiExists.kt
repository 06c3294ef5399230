package com.ixlevio.taltazo.model

/**
 * Reply of GET api/v1/taltazo/{id}/certificate/exists, posted on the event bus as it came.
 */
class TaltazoCertiExists
