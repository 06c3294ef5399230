/*
 * Supplies a two-tab pager whose pages are report fragments for one vehicle, titled in the order
 * added during init.
 */
package app.view.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.di2.ServiceLocator
import app.injection.inputcard.InputReportPagerFragment
import app.injection.inputlist.MovementReportPagerFragment
import app.ui.view.getLocalizedString
import com.ixlevio.R

class TabPagerAdapter(fm: FragmentManager, vehicleId: Long) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var vehicleId: Long = -1
    private val titles: MutableList<String> = ArrayList<String>()


    init {
        this.vehicleId = vehicleId
        ServiceLocator.getInstance().getAppComponent().inject(this)
        // The titles list fixes the page count, so its order must match getItem: index 0 is
        // movement and index 1 is input.
        titles.add(getLocalizedString(R.string.movment_titlte))
        titles.add(getLocalizedString(R.string.input_title))
    }

    override fun getItem(position: Int): Fragment {
        // Any position other than 1 gets the movement fragment.
        if (position != 1) {
            return MovementReportPagerFragment.newInstance(vehicleId)
        }
        return InputReportPagerFragment.newInstance(vehicleId)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting POSITION_NONE makes the pager treat every page as changed whenever
        // notifyDataSetChanged is called.
        return PagerAdapter.POSITION_NONE
    }

    fun setVehicleId(vehicleId: Long) {
        // Only fragments created by later getItem calls see the new id.
        this.vehicleId = vehicleId
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles.get(position)
}
