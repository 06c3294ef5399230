/*
 * Fragment extension properties for the contact-details step. Each is looked up afresh through
 * requireView() on every read.
 */
package kotlinx.android.synthetic.main.fragment_renewal_contact_details

import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.common.widget.LocoTextInputEditText

// Stand-in for the Kotlin Android Extensions synthetic properties of fragment_renewal_contact_details.xml: each reads
// the view with that id from a fragment's view.

val Fragment.et_name: LocoTextInputEditText
    get() = requireView().findViewById(R.id.et_name)

/**
 * Typed as plain View, so only View members are reachable without a cast.
 */
val Fragment.cl_phone_no: android.view.View
    get() = requireView().findViewById(R.id.cl_phone_no)
