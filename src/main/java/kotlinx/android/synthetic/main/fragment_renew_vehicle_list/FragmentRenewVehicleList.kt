/*
 * Fragment extension properties for the renewal vehicle list: the loading row and the
 * expired-vehicle RecyclerView. Each read searches again through requireView(), so use them only
 * while the fragment's view exists; otherwise they throw.
 */
package kotlinx.android.synthetic.main.fragment_renew_vehicle_list

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R

// Stand-in for the Kotlin Android Extensions synthetic properties of fragment_renew_vehicle_list.xml: each reads
// the view with that id from a fragment's view.

val Fragment.ll_loading: LinearLayout
    get() = requireView().findViewById(R.id.ll_loading)

val Fragment.rv_expired_vehicles: RecyclerView
    get() = requireView().findViewById(R.id.rv_expired_vehicles)
