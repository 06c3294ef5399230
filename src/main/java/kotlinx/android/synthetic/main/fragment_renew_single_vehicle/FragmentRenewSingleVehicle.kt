/*
 * Fragment extension properties for the single-vehicle renewal layout. shimmer_details is typed as
 * ShimmerFrameLayout so its shimmer controls are reachable. Each read searches the view again
 * through requireView(), and it is valid only while the view exists.
 */
package kotlinx.android.synthetic.main.fragment_renew_single_vehicle

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixlevio.R

// Stand-in for the Kotlin Android Extensions synthetic properties of fragment_renew_single_vehicle.xml: each reads
// the view with that id from a fragment's view.

val Fragment.shimmer_details: ShimmerFrameLayout
    get() = requireView().findViewById(R.id.shimmer_details)

val Fragment.tv_veh_no: TextView
    get() = requireView().findViewById(R.id.tv_veh_no)

val Fragment.tv_distance: TextView
    get() = requireView().findViewById(R.id.tv_distance)
