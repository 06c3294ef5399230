package com.ixlevio.vehicle1.renewal.interfaces

/** The renewal steps talk to their host (RenewalDialogFragment) through its RenewalView. */
typealias RenewalInterface = renewal.view.RenewalView
