/*
 * Supplies the tabs of a card screen: Passbook always, and Settings only when the prepaid card
 * permissions are writable. The title list fixes the page count. getItem creates each fragment on
 * first request and returns the cached instance after that.
 */
package app.card.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.card.fragment.CardPassbookFragment
import app.card.fragment.CardSettingFragment
import app.di.members.PermissionsManager
import app.di2.ServiceLocator
import com.ixlevio.R
import androidx.fragment.app.FragmentPagerAdapter
import javax.inject.Inject

class CardPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    private var passbookFragment: CardPassbookFragment? = null
    private var settingsFragment: CardSettingFragment? = null
    @Inject
    lateinit var context: Context
    private val titles: ArrayList<String> = ArrayList()

    init {
        // Injection has to run before the next line, because context is lateinit and reading it
        // before injection throws.
        ServiceLocator.getInstance().getTripRepository().injectCardPagerAdapter(this)
        titles.add(context.getString(R.string.passbook))

        val permissions = PermissionsManager.getPrepaidCardPermissions()
        // Null permissions count as not writable, which leaves a single Passbook page.
        if (permissions?.isWritable == true) {
            titles.add(context.getString(R.string.settings_heading))
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (passbookFragment == null) {
                    passbookFragment = CardPassbookFragment.newInstance()
                }
                passbookFragment!!
            }

            1 -> {
                if (settingsFragment == null) {
                    settingsFragment = CardSettingFragment.newInstance()
                }
                settingsFragment!!
            }

            else -> {
                // Not reached while the count is 2 or less. It returns the passbook fragment,
                // which must already have been created.
                passbookFragment!!
            }
        }
    }

    override fun getCount(): Int {
        return titles.count()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
