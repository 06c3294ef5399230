/*
 * Fragment extension properties for the confirmation step's details and error texts. Each is found
 * anew on every read and throws IllegalStateException while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_renewal_confirmation

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixlevio.R

// Stand-in for the Kotlin Android Extensions synthetic properties of fragment_renewal_confirmation.xml: each reads
// the view with that id from a fragment's view.

val Fragment.tv_details: TextView
    get() = requireView().findViewById(R.id.tv_details)

val Fragment.tv_error: TextView
    get() = requireView().findViewById(R.id.tv_error)
