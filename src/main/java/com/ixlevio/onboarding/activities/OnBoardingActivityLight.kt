/*
 * Shows a fullscreen pager of onboarding cards, chosen by feature flags, user region and
 * transporter type, and logs how long each page is viewed. startTimeMillis and currentPosition are
 * shared by the lifecycle and the pager listener. onStart and each page change restart the clock.
 * onStop and each page change first log the time spent on the page being left, named by its card
 * category, and then make that name the session id. The last page turns Next into Done, and Skip
 * and Done both open the splash screen in a cleared task.
 */
package com.ixlevio.onboarding.activities

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.ViewPager
import app.analytics3.AnalyticsTracker2
import app.analytics3.AnalyticsTracker as ScreenTracker
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.data.factory.Navigator
import app.core.search.inject.FeatureGate
import app.onboarding.adapter.OnBoardingPagerAdapter
import com.ixlevio.onboarding.analytics.AnalyticsTracker
import app.prefs.PreferenceStore
import app.map.marker.UserSession
import app.ui.binding.OnBoardingBinding
import app.ui.view.MenuHelper
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import fleet.model.FleetInfoCard
import ui.base.LocaleAwareActivity

class OnBoardingActivityLight : LocaleAwareActivity() {
    private lateinit var binding: OnBoardingBinding

    /**
     * Wall-clock milliseconds at which the page being timed became visible.
     */
    private var startTimeMillis: Long = 0
    /**
     * Index of the page being timed; it changes only after the previous page's duration has been
     * logged.
     */
    private var currentPosition = 0
    /**
     * Set in setupViewPager during onCreate, so onStop and the pager listener can read it.
     */
    private lateinit var itemList: List<FleetInfoCard>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView, which the Android framework
        // enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MenuHelper.setup(this)
        setupViews()

        // Set on every onCreate, through the store's non-deleting variant.
        PreferenceStore.getNonDeleting().putBooleanNonDeleting("is_on_boarding_show", true)
    }

    override fun onStart() {
        super.onStart()
        recordStartTime()
    }

    override fun onStop() {
        super.onStop()
        trackPageDuration()
    }

    private fun recordStartTime() {
        startTimeMillis = System.currentTimeMillis()
    }

    private fun trackPageDuration() {
        if (itemList.isEmpty()) return
        val itemName = currentItemName()
        // The duration is logged under the session id left by the previous call, and only then
        // replaced; e.g. a page shown at 10000 ms and left at 14500 ms logs 4500 ms.
        AnalyticsTracker.logTypeWithDuration(ScreenTracker.getSessionId(), itemName, System.currentTimeMillis() - startTimeMillis)
        ScreenTracker.setSessionId(itemName)
    }

    /**
     * FASTAGS has no branch of its own and falls to the default name. With no enabled cards,
     * itemList is empty and indexing would throw, so trackPageDuration returns before calling it.
     */
    private fun currentItemName(): String = when (itemList[currentPosition].category) {
        FleetInfoCard.InfoCategory.GPS        -> AnalyticsKeys.gpsScreenName()
        FleetInfoCard.InfoCategory.VAAHAN_INFO->AnalyticsKeys.vahanScreenName()
        FleetInfoCard.InfoCategory.INSURANCE  -> AnalyticsKeys.insuranceScreenName()
        FleetInfoCard.InfoCategory.SAVINGS    -> AnalyticsKeys.savingsScreenName()
        else                                  -> AnalyticsKeys.defaultScreenName()
    }

    private fun setupViews() {
        setupViewPager()
        setupSkipButton()
        // Position 0 is set up before any page is selected; with a single card, 0 equals size - 1,
        // so Done shows at once.
        updateButtons(0)
    }

    private fun setupViewPager() {
        val items = buildOnboardingItems()
        itemList = items

        val adapter = OnBoardingPagerAdapter(items)
        binding.photosViewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive.
        binding.photosViewPager.offscreenPageLimit = 3

        val tabLayout = findViewById<TabLayout>(com.simplytracking1.R.id.tab_layout)
        // Passing true makes the tab indicators follow later changes to the adapter.
        tabLayout.setupWithViewPager(binding.photosViewPager, true)

        binding.photosViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // The order matters: the old page is logged before currentPosition moves, then the
            // clock restarts for the new page.
            override fun onPageSelected(position: Int) {
                trackPageDuration()
                currentPosition = position
                recordStartTime()
                updateButtons(position)
            }
        })
    }

    private fun setupSkipButton() {
        // Skipping counts as quitting for analytics.
        binding.skipText.setOnClickListener { setAnalyticsActive(true) }
    }

    /**
     * Card order here is page order. The Vahan card needs a "parent" transporter type and an India
     * region; the TaltaZo card needs an India region.
     */
    private fun buildOnboardingItems(): List<FleetInfoCard> = buildList {
        if (FeatureGate.getInstance().isFeatureEnabled("onboarding_gps")) {
            add(
                FleetInfoCard(
                    itemName = getString(R.string.gps_text),
                    itemText = HtmlCompat.fromHtml(
                        getString(R.string.secure_your_vehicles_with),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_gps_infographics,
                    category = FleetInfoCard.InfoCategory.GPS
                )
            )
        }

        // The empty-string default means a missing transporter type fails the parent check.
        if (FeatureGate.getInstance().isFeatureEnabled("onboarding_vahan") && PreferenceStore.getDefault().getString("TRANSPORTER_TYPE","") == "parent" && UserSession.isUserRegionIndia()) {
            add(
                FleetInfoCard(
                    itemName = getString(R.string.landing_vahan_info_title),
                    itemText = HtmlCompat.fromHtml(
                        getString(R.string.vahan_info_desc),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_vaahan_info_graphics,
                    category = FleetInfoCard.InfoCategory.VAAHAN_INFO
                )
            )
        }
        if (FeatureGate.getInstance().isFeatureEnabled("onboarding_fastags") && UserSession.isUserRegionIndia()) {
            add(
                FleetInfoCard(
                    itemName = getString(R.string.fastags),
                    itemText = HtmlCompat.fromHtml(
                        getString(R.string.get_upto_cashback_on_national),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_taltazo_infographics,
                    category = FleetInfoCard.InfoCategory.FASTAGS
                )
            )
        }
        if (FeatureGate.getInstance().isFeatureEnabled("onboarding_insurance")) {
            add(
                FleetInfoCard(
                    itemName = getString(R.string.insurance_text),
                    itemText = HtmlCompat.fromHtml(
                        getString(R.string.avail_best_insur_deals_across),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_insurance_infographics,
                    category = FleetInfoCard.InfoCategory.INSURANCE
                )
            )
        }
        if (FeatureGate.getInstance().isFeatureEnabled("onboarding_savings")) {
            add(
                FleetInfoCard(
                    itemName = getString(R.string.savings),
                    itemText = HtmlCompat.fromHtml(
                        getString(R.string.save_upto_rs_per_year), HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_savings_infographics,
                    category = FleetInfoCard.InfoCategory.SAVINGS
                )
            )
        }
    }

    private val nextClickListener = View.OnClickListener {
        // Moving the pager triggers onPageSelected, which does the duration tracking and button
        // update for the new page.
        binding.photosViewPager.setCurrentItem(binding.photosViewPager.currentItem + 1)
        AnalyticsTracker2.logEvent("Onboarding_Screen_Next")
        AnalyticsTracker.logEnd()

    }

    private fun updateButtons(position: Int) {
        // With four cards, position 3 shows Done, hides Skip and finishes onboarding on click.
        if (position == itemList.size - 1) {
            binding.nextButtonLayout.continueButton.setText(R.string.done)
            binding.skipText.visibility = View.GONE
            binding.nextButtonLayout.continueButton.setOnClickListener { setAnalyticsActive(false) }
        } else {
            binding.nextButtonLayout.continueButton.setText(R.string.next)
            binding.skipText.visibility = View.VISIBLE
            binding.nextButtonLayout.continueButton.setOnClickListener(nextClickListener)
        }
    }

    private fun setAnalyticsActive(isSkipping: Boolean) {
        // Navigation starts before the analytics call; true comes from Skip and logs a quit, false
        // comes from Done and logs a start.
        Navigator.openSplashClearTask(this)
        AnalyticsTracker.apply {
            if (isSkipping) logQuit() else logStart()
        }
    }
}
