package com.ixlevio.dashboard.model

/**
 * Account details from GET api/v1/accounts/{id}; the dashboard passes the body on as an event
 * payload without reading its fields.
 */
class IxlevioDetails
