/*
 * Fragment extension properties that fetch the dashboard layout's views by id. No result is kept,
 * so reading pie_chart twice searches the view tree twice. A read outside the span in which the
 * fragment has a view throws IllegalStateException from requireView.
 */
package kotlinx.android.synthetic.main.fragment_dashboard

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.ixlevio.R
import com.ixlevio.common.widget.infiniteviewpager.InfiniteViewPager

// Stand-in for the Kotlin Android Extensions synthetic properties of fragment_dashboard.xml: each reads
// the view with that id from a fragment's view.

val Fragment.dashboard_cards: FrameLayout
    get() = requireView().findViewById(R.id.dashboard_cards)

val Fragment.driver_layout: LinearLayout
    get() = requireView().findViewById(R.id.driver_layout)

val Fragment.card_veh_status: CardView
    get() = requireView().findViewById(R.id.card_veh_status)

/**
 * The declared type supplies findViewById's generic argument, so callers can use the view under
 * this id as a PieChart only if it really is one.
 */
val Fragment.pie_chart: PieChart
    get() = requireView().findViewById(R.id.pie_chart)

val Fragment.ll_legend: LinearLayout
    get() = requireView().findViewById(R.id.ll_legend)

val Fragment.fuel_widget: FrameLayout
    get() = requireView().findViewById(R.id.fuel_widget)

val Fragment.asset_locator_card: CardView
    get() = requireView().findViewById(R.id.asset_locator_card)

val Fragment.grid_layout: LinearLayout
    get() = requireView().findViewById(R.id.grid_layout)

val Fragment.grid_offers: RecyclerView
    get() = requireView().findViewById(R.id.grid_offers)

/**
 * The property is typed as InfiniteViewPager rather than a plain ViewPager, so that class's own
 * members are reachable without a cast.
 */
val Fragment.offer_pager: InfiniteViewPager
    get() = requireView().findViewById(R.id.offer_pager)

val Fragment.top_story_root: FrameLayout
    get() = requireView().findViewById(R.id.top_story_root)
