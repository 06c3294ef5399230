/*
 * Builds the landing pages from permission and feature checks. Three structures are kept in step:
 * fragments and titles by position, and a name-to-position index. The lists start empty until
 * setupPages runs. Each call to setupPages clears and rebuilds all three structures and notifies
 * the pager. Only the current page is resumed.
 */
package app.landing.inject

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.core.tabs.inject.CardListFragment
import app.documents.adapter2.DocumentCreativeFragment
import app.documents.adapter2.DocumentListFragment
import app.feed.inject.DashboardFragment
import app.inject.VahanInfoFragment
import com.app.landing.vehicle.list.VehicleListFragment
import com.ixlevio.R
import reports.vehicle.VehicleReportsFragment

/**
 * The landing tabs: home feed, cards, vehicles, reports, vahan info and documents, each only when
 * the user's permissions and features allow it (documents without the manage_documents_v2 feature
 * is DocumentCreativeFragment's page). Pages are also found by name ("dashboard", "cards",
 * "vehicle", "reports", "vahan", "documents"), as deep links and the chart legend ask for them.
 */
class LandingPagerAdapter(fragmentManager: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Keyed by position. LinkedHashMap keeps insertion order, so the values iterate in page order.
     */
    private val fragments = LinkedHashMap<Int, Fragment>()
    private val titles = ArrayList<String>()
    /**
     * Holds only the names of pages that were added, so a missing name means that tab is hidden.
     */
    private val pageIndexes = HashMap<String, Int>()

    fun setupPages() {
        // Clearing first stops repeated calls from appending duplicate pages.
        clearFragments()
        if (DashboardFragment.hasDashboardPermission()) {
            addPage("dashboard", context.getString(R.string.landing_dash_title), DashboardFragment.newInstance())
        }
        addPage("cards", context.getString(R.string.landing_cards_title), CardListFragment.newInstance())
        if (VehicleListFragment.hasVehiclesAccess) {
            addPage("vehicle", context.getString(R.string.landing_vehicel_title), VehicleListFragment.newInstance())
            // Vehicles and reports share one check, so either both appear or neither does.
            addPage("reports", context.getString(R.string.landign_report_title), VehicleReportsFragment.newInstance(0L))
        }
        if (VahanInfoFragment.isVahanTabEnabled()) {
            addPage("vahan", context.getString(R.string.landing_vahan_info_title), VahanInfoFragment.newInstance())
        }
        if (DocumentListFragment.hasDocumentsTab()) {
            val page = if (DocumentListFragment.isDocumentsEnabled()) DocumentListFragment.newInstance() else DocumentCreativeFragment()
            addPage("documents", context.getString(R.string.landing_documents_title), page)
        }
        notifyDataSetChanged()
    }

    private fun addPage(name: String, title: String, fragment: Fragment) {
        // The position is the title count at that moment. With the dashboard shown, cards is 1 and
        // vehicle is 2. With the dashboard hidden, cards is 0 and vehicle is 1.
        pageIndexes[name] = titles.size
        fragments[titles.size] = fragment
        titles.add(title)
    }

    /**
     * Returns a bare Fragment for an unknown position instead of throwing.
     */
    override fun getItem(position: Int): Fragment = fragments[position] ?: Fragment()

    /**
     * FragmentPagerAdapter tags the fragments it keeps by this id. Deriving the id from the class
     * name lets a page find its fragment again after its position shifts in a rebuild.
     */
    override fun getItemId(position: Int): Long = fragments[position]?.javaClass?.name?.hashCode()?.toLong() ?: position.toLong()

    /**
     * POSITION_NONE makes the pager drop and re-request every page on notifyDataSetChanged, so a
     * rebuilt page set is shown.
     */
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)

    fun getFragments(): Map<Int, Fragment> = fragments

    fun getPageIndexes(): Map<String, Int> = pageIndexes

    fun getDashboardPage(): DashboardFragment? = fragments.values.filterIsInstance<DashboardFragment>().firstOrNull()

    fun getVehiclePage(): VehicleListFragment? = fragments.values.filterIsInstance<VehicleListFragment>().firstOrNull()

    /** The reports page's screen name, sent as the source of the reports tab's analytics. */
    fun getReportUrl(): String? = fragments.values.filterIsInstance<VehicleReportsFragment>().firstOrNull()?.getScreenName()

    /**
     * Gives 0 before setupPages runs or after clearFragments, when no cards index exists.
     */
    fun findCardPosition(): Int = pageIndexes["cards"] ?: 0

    fun clearFragments() {
        fragments.clear()
        titles.clear()
        pageIndexes.clear()
    }
}
