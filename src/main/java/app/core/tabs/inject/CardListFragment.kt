/*
 * Shows the user's cards as a filterable list, with a wallet balance card, empty-state
 * placeholders, a buy-taltazo promotion, a campaign blocker frame and a search mode. onCreateView
 * inflates the bindings. onViewCreated then registers for EventBus events, injects itself into the
 * vehicle repository, builds the tab bar and list controller, and starts observing the view
 * model's banner, campaign and buy-copy LiveData. Data-change events and onResume call
 * refreshCards, tab switches call onPageChanged, and wallet callbacks call onWalletAdded and
 * onWalletUpdated. All of these share filterType and the two wallet visibility flags, which decide
 * whether the balance card and action widget show when search collapses. The tab bar must exist
 * before the list controller is set up, because the first filter list hands it to TabsAdapter.
 */
package app.core.tabs.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.model.Campaign
import com.ixlevio.taltazo_new.model.ShowHideBuyButtonEvent
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.landing.dashboard.wallet.PrepaidWalletCardController
import com.ixlevio.landing.dashboard.wallet.YesWalletCardController
import app.analytics3.AnalyticsTracker2
import app.analytics3.EventLogger
import app.ui.sheet.CustomTabsBar
import app.core.search.inject.FeatureGate
import app.core.search.menu.SearchMenuHandler
import app.core.tabs.TabsAdapter
import app.data.factory.Navigator
import app.data.managers.PrepaidCardDataManager
import app.di.members.PermissionsManager
import app.di.network.auth.KycException
import app.di.network.auth.ReviewStatus
import app.di2.ServiceLocator
import app.error.AppException
import app.taltazo.ui.TaltaZoBannerAdapter
import app.taltazo.ui.TaltaZoListController
import app.home.event.FabVisibilityEvent
import app.landing.cardfragment.provider.CardUiProvider
import app.listeners.PositionListener
import app.map.marker.DeviceUtil
import app.ui.binding.CardListBinding
import app.ui.binding.TaltazoPromoBinding
import app.ui.binding.LandingActivityBinding
import app.ui.binding.NoTaltazoBinding
import app.ui.view.MenuHelper
import app.ui.view.hide
import app.ui.view.loadImage
import app.ui.view.show
import app.ui.view.setVisibilityState
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.map.marker.UserSession
import app.card.WalletListener
import campaign.blocker.CampaignBlockerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * CardListFragment displays fastags and prepaid cards.
 * Core Features
 * -------------
 * 1) Shows the prepaid and yes wallet balance cards.
 * 2) Filter tabs for the cards list.
 * 3) Buy taltazo flow, taltazo banner and taltazo campaign.
 */
class CardListFragment : SearchMenuHandler(), PositionListener, WalletListener,
    CampaignBlockerFragment.CtaListener {

    /**
     * Fragment-scoped view model that supplies the campaign, banner and buy-copy LiveData and the
     * KYC status used by onCtaSelected.
     */
    private val cardListViewModel by viewModels<CardListFragmentViewModel>()

    // data binding
    lateinit var cardListBinding: CardListBinding

    lateinit var landingActivityBinding: LandingActivityBinding

    // binding for taltazo benefits layout
    lateinit var taltazoBenefitsBinding: TaltazoPromoBinding

    // binding for no taltazo layout
    lateinit var noTaltazoBinding: NoTaltazoBinding

    /**
     * Used by the dialer, buy, deeplink and KYC click handlers; it is lateinit, so it must be
     * assigned before any of those handlers fire or the access throws.
     */
    lateinit var activityNavigator: Navigator

    /**
     * Written only by setBuyButtonState and read through isBuyButtonShown; expanding or collapsing
     * search does not change it.
     */
    private var searchActive = false

    /**
     * Set by onWalletAdded from the region check; updateCardVisibility reads it while the prepaid
     * filter (type 2) is selected.
     */
    private var walletCardVisible = false
    /**
     * Set by onWalletUpdated; updateCardVisibility reads it for every filter other than type 2.
     */
    private var taltazoVisible = false


    // extra views
    private var campaignFragment: CampaignBlockerFragment? = null
    /**
     * Tab bar over filtersLayout, created in setupFilterAdapter; tab ids selected here are the
     * same types that onPageChanged receives.
     */
    private var filterAdapter: CustomTabsBar? = null
    /**
     * List controller that owns the recycler's adapters, filters and sorters; it is null until
     * setupCardListAdapter runs.
     */
    private var cardFilterHelper: TaltaZoListController? = null
    /**
     * Created once, from the first non-empty filter list; later lists only refresh its headers.
     */
    private var cardsAdapter: TabsAdapter? = null
    /**
     * Stays null until initSearch runs, so the list controller may be built before a search view
     * exists.
     */
    private var searchView: SearchView? = null

    /**
     * Updated at the start of onPageChanged, before its coroutine runs.
     */
    private var filterType: Int = -1

    /**
     * True after setBuyButtonState(true) and false after setBuyButtonState(false).
     */
    val isBuyButtonShown: Boolean
        get()   = searchActive

    /**
     * This and the following getters resolve through the bindings on every access, so they are
     * valid only while the view from onCreateView exists.
     */
    private val actionWidgetRoot: LinearLayout
        get() = cardListBinding.actionWidget.root

    private val filtersLayout: ViewGroup
        get() = cardListBinding.actionWidget.llFilters

    private val balanceCard: CardView
        get() = cardListBinding.balanceCard

    private val bannerCloseIcon: ImageView
        get() = noTaltazoBinding.taltazoBannerLayout.ivClose

    private val bannerImage: ImageView
        get() = noTaltazoBinding.taltazoBannerLayout.ivBannerImage

    private val buyAppNameTaltazoText: TextView
        get() = taltazoBenefitsBinding.buyAppNameText

    /**
     * Looked up in the hosting activity's layout on each access, so the button belongs to the
     * activity rather than to this fragment's bindings.
     */
    private val buyTaltazoButton: Button
        get() = requireActivity().findViewById(R.id.buy_taltazo_button)

    private val callUsText: TextView
        get() = taltazoBenefitsBinding.callUsText

    private val taltazoCampaignFrame: FrameLayout
        get() = cardListBinding.taltazoCampaignFrame

    private val taltazoBannerCard: CardView
        get() = noTaltazoBinding.taltazoBannerLayout.root

    private val loaderLayout: LinearLayout
        get() = cardListBinding.loader

    val noTaltazoLayout: ConstraintLayout
        get() = cardListBinding.noTaltazo.root

    private val placeholderLayout: ConstraintLayout
        get() = cardListBinding.placeholder

    private val placeholderImage: ImageView
        get() = cardListBinding.placeholderImage

    private val placeholderText: TextView
        get() = cardListBinding.placeholderText

    private val cardsRecycler: RecyclerView
        get() = cardListBinding.cardsRecycler

    private val rootLayout: ConstraintLayout
        get() = cardListBinding.rootContent

    /**
     * setBuyButtonState changes this view's bottom margin to leave room for the buy button.
     */
    private val scrollableLayout: NestedScrollView
        get() = noTaltazoBinding.scrollableLayout

    /**
     * Replaces the action bar's up indicator with the back-arrow search icon; nothing happens if
     * the host is not an AppCompatActivity or has no action bar.
     */
    override fun setupController(view: View) {
        val actionBar = (requireActivity() as? AppCompatActivity)?.supportActionBar
        actionBar?.setHomeAsUpIndicator(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_search_back_black
            )
        )
    }

    /**
     * Builds the filter items on Dispatchers.Default and handles the result back in the lifecycle
     * scope. The first non-empty list shows the action widget and creates TabsAdapter. An empty
     * list only hides the widget and keeps any existing adapter. A later non-empty list refreshes
     * the headers and the controller's adapters. For example, a first call returning three items
     * creates the adapter, and a second call with three items takes the refresh branch.
     */
    private fun setCardFilters() {
        lifecycleScope.launchWhenCreated {
            val deferredFiltersList = async(Dispatchers.Default) {
                CardUiProvider.buildFilterUiItems(requireContext())
            }
            val list = deferredFiltersList.await()

            when {
                cardsAdapter == null && list.isNotEmpty() -> {
                    show(actionWidgetRoot)
                    cardsAdapter = TabsAdapter(this@CardListFragment, filterAdapter, list)
                }

                list.isEmpty() -> {
                    hide(actionWidgetRoot)
                }

                else -> {
                    cardsAdapter?.refreshHeaders(list)
                    cardFilterHelper?.refreshAdapters()
                }
            }
        }
    }



    /**
     * refresh cards data
     */
    private fun refreshCards() {
        lifecycleScope.launchWhenCreated {
            if (isSafe()) {
                setCardFilters()
                val adapter = cardFilterHelper?.currentAdapter
                // A null adapter makes this false, because null == 0 is false; the null case is
                // caught separately in the condition below.
                val isEmpty = adapter?.itemCount == 0
                when {
                    (adapter is TaltaZoBannerAdapter && isEmpty) || adapter == null -> {
                        showNoTaltazoView()
                    }

                    else -> {
                        // A list with content is showing, so both empty states are hidden and the
                        // buy button is withdrawn.
                        hide(placeholderLayout)
                        hide(noTaltazoLayout)
                        setBuyButtonState(false)
                    }
                }

                // Prepaid data may have changed since the last refresh, so the campaign frame is
                // re-anchored each time.
                updateFrameLayoutParams()
            }
        }
    }

    /**
     * Clears the repository before injecting, so a repeated onViewCreated starts from a fresh
     * repository; onDestroyView clears it again.
     */
    private fun registerDataListener() {
        ServiceLocator.getInstance().clearVehicleRepository()
        ServiceLocator.getInstance().provideVehicleRepository().inject(this)
    }

    private fun hideTaltazoPlaceholders() {
        hide(placeholderLayout)
        hide(noTaltazoLayout)
    }

    /**
     * Used whenever the campaign must go away; showing the FAB again undoes the hide done by
     * showCampaign.
     */
    private fun clearCampaignFrameAndNotify() {
        val frame = taltazoCampaignFrame
        frame.removeAllViews()
        hide(frame)
        setFabVisibility(true)
    }

    /**
     * A null prepaid list fails the == true check and takes the else branch, so the frame sits
     * below the action widget. Only an empty, non-null list moves the frame to the top of the
     * root. Reassigning layoutParams makes the new constraints take effect.
     */
    private fun updateFrameLayoutParams() {
        (taltazoCampaignFrame.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            // without prepaid cards the campaign frame sits at the top of the root
            if (PrepaidCardDataManager.getInstance().dataList?.isEmpty() == true) {
                // One top constraint is set and the other unset, so only one is active.
                params.topToTop = rootLayout.id
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
            } else {
                params.topToBottom = actionWidgetRoot.id
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
            }
            taltazoCampaignFrame.layoutParams = params
        }
    }

    private fun showNoTaltazoView() {
        // The no-taltazo layout is used only when the buy flow is enabled and there are no fastags;
        // every other case falls back to the generic placeholder.
        if (FeatureGate.getInstance().isFeatureEnabled("buy_taltazo_flow") &&
            TaltaZoDataManager.getInstance().dataList.isNullOrEmpty()
        ) {
            hide(placeholderLayout)
            show(noTaltazoLayout)
            return
        }
        showPlaceholder(
            R.drawable.ic_no_taltazo_placeholder,
            getString(R.string.your_taltazo_will_be_listed_here)
        )
    }

    /**
     * Handles the per-status tabs. A count of 0 or less shows the generic placeholder and hides
     * the no-taltazo layout. For example, zero rejected fastags on tab 14 shows the placeholder,
     * while three dispatched fastags on tab 12 hides both empty states and leaves the controller's
     * list visible.
     */
    private fun updateTaltazoCount(count: Int) {
        if (count <= 0) {
            hide(noTaltazoLayout)
            showPlaceholder(
                R.drawable.ic_no_taltazo_placeholder,
                getString(R.string.your_taltazo_will_be_listed_here)
            )
        } else {
            hideTaltazoPlaceholders()
        }
    }

    /**
     * This does not hide noTaltazoLayout; callers hide it themselves when both empty states could
     * overlap.
     */
    private fun showPlaceholder(imageRes: Int, text: String) {
        show(placeholderLayout)
        placeholderImage.setImageResource(imageRes)
        placeholderText.text = text
    }

    /**
     * Leaves the frame untouched when there are no fastags. Otherwise the campaign is shown only
     * while the banner adapter or no adapter is current. The elvis branch runs when the value is
     * null or takeIf rejects it, because showCampaign returns Unit and never null. For example, a
     * campaign value that arrives while the prepaid adapter is selected clears the frame.
     */
    private fun onCampaignChanged() {
        if (TaltaZoDataManager.getInstance().dataList.isNullOrEmpty()) {
            return
        }
        val adapter = cardFilterHelper?.currentAdapter
        cardListViewModel.taltazoCampaignLiveData.value
            ?.takeIf { adapter is TaltaZoBannerAdapter || adapter == null }
            ?.let { showCampaign(it) }
            ?: clearCampaignFrameAndNotify()
    }

    /**
     * The action string always matches the flag, so subscribers can read either one.
     */
    private fun setFabVisibility(isVisible: Boolean) {
        if (isVisible) {
            EventBus.getDefault().post(FabVisibilityEvent("show_fab_icon", isVisible))
        } else {
            EventBus.getDefault().post(FabVisibilityEvent("hide_fab_icon", isVisible))
        }
    }



    /**
     * The empty observer keeps the fetch LiveData active for the view's lifetime, and the
     * hasObservers check stops repeated events from stacking observers.
     */
    private fun fetchTaltazoBannerCampaign() {
        val liveData = cardListViewModel.fetchTaltazoBannerCampaignData()
        if (!liveData.hasObservers()) {
            liveData.observe(viewLifecycleOwner) {
            }
        }
    }

    /**
     * If the frame and the current blocker fragment are both visible, the fragment is reused and
     * setCampaign runs only when the campaign is not equal to the current one. Otherwise the frame
     * is emptied and a new blocker fragment is added through the child fragment manager. commit is
     * asynchronous, so the fragment's view attaches after this method returns. In both paths the
     * FAB is hidden.
     */
    fun showCampaign(campaign: Campaign) {
        if (taltazoCampaignFrame.visibility == View.VISIBLE && campaignFragment?.isVisible == true) {
            if (campaignFragment?.getCampaign() != campaign) {
                campaignFragment?.setCampaign(campaign)
            }
        } else {
            taltazoCampaignFrame.removeAllViews()
            childFragmentManager.commit {
                val fragment = CampaignBlockerFragment.newInstance(campaign)
                add(R.id.taltazo_campaign_frame, fragment)
                campaignFragment = fragment
            }
            show(taltazoCampaignFrame)
        }

        setFabVisibility(false)
    }



    override fun getScreenName(): String = "Cards_all_cards"

    override fun getBindingRootView(): View {
        return cardListBinding.root
    }

    /**
     * noTaltazoBinding and taltazoBenefitsBinding are bound onto views already inside
     * cardListBinding's hierarchy rather than inflated. setHasOptionsMenu enables the search menu
     * callbacks below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        cardListBinding = CardListBinding.inflate(inflater, container, false)
        // This binding is inflated separately and never attached to the returned view; the buy
        // button is the landing screen's own.
        landingActivityBinding = LandingActivityBinding.inflate(inflater, container, false)

        // data binding for no taltazo layout with card list binding
        noTaltazoBinding = NoTaltazoBinding.bind(cardListBinding.root)

        // data binding for taltazo benefits layout with no taltazo binding
        taltazoBenefitsBinding = TaltazoPromoBinding.bind(noTaltazoBinding.root)

        setHasOptionsMenu(true)

        return setupUI(inflater, container, R.layout.fragment_card_list)
    }

    /**
     * Unregistering stops bus events from reaching a fragment without a view, and clearing the
     * repository undoes registerDataListener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        ServiceLocator.getInstance().clearVehicleRepository()
        cardsAdapter?.refresh()
        cardFilterHelper?.noOp()
    }

    /**
     * AppException is used as an event carrier, and its message chooses the action. Data-update
     * and initialisation messages refresh the list, the banner message fetches banner and campaign
     * data, and "open_taltazo_list" selects tab 4. Any other message is ignored. Events are
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(dataManagerEvent: AppException) {
        when (dataManagerEvent.message) {
            "notify_single_prepaid_card_updated_success",
            "notify_single_taltazo_updated_success",
            "notify_single_fuel_card_updated_success",
            "notify_taltazo_batch_updated_success",
            "notify_prepaid_card_batch_updated_success",
            "data_fetcher_initialised" -> refreshCards()

            "fetch_taltazo_banner_and_campaign_data" -> fetchTaltazoBannerCampaign()

            "open_taltazo_list" -> filterAdapter?.selectTabById(4)
        }
    }

    /**
     * No threadMode is given, so EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    fun onReceiveKycEvent(kycEvent: KycException) {
        if (kycEvent.message == "kyc_req_success") {
            // hide campaign blocker after kyc is successful
            taltazoCampaignFrame.removeAllViews()
            hide(taltazoCampaignFrame)
        }
    }

    /**
     * Refreshing on every resume picks up data that changed while the fragment was in the
     * background.
     */
    override fun onResume() {
        super.onResume()
        refreshCards()
    }

    /**
     * Order matters here. The tab bar is created before the list controller because setCardFilters
     * passes it to TabsAdapter. The controller exists before the banner observer, which reads its
     * current adapter. The bus is registered first so no data event is missed during setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus(this)
        registerDataListener()
        setupFilterAdapter()
        setupBuyTaltazoFlow()
        setupCardListAdapter()
        updateFrameLayoutParams()
        observeTaltazoBanner()
        observeTaltazoCampaign()
        fetchTaltazoBannerCampaign()
    }

    /**
     * searchView may still be null here; initSearch attaches it later.
     */
    private fun setupCardListAdapter() {
        // setup card list adapter
        cardFilterHelper = TaltaZoListController(
            cardsRecycler,
            searchView,
            loaderLayout,
            this
        )
        setCardFilters()
    }

    private fun setupFilterAdapter() {
        // filter tabs inside the action widget
        filterAdapter = CustomTabsBar(
            requireContext(),
            filtersLayout
        )
    }

    /**
     * Enters search mode with an empty query, so the controller starts from the full list. The
     * action widget and balance card are hidden while searching.
     */
    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        val tempActivity = requireActivity()
        if (tempActivity is AppCompatActivity) {
            MenuHelper.expandSearch(tempActivity)
        }
        cardFilterHelper?.setSearchActive(true)
        cardFilterHelper?.applySearchText("")
        // on card search
        AnalyticsTracker2.track("Frag_Card_Search")
        updateCardVisibility(false)
    }

    /**
     * Leaving search refreshes the controller's adapters and restores the action widget and the
     * balance card according to the wallet flags.
     */
    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        val tempActivity = requireActivity()
        if (tempActivity is AppCompatActivity) {
            MenuHelper.collapseSearch(tempActivity)
        }
        cardFilterHelper?.setSearchActive(false)
        cardFilterHelper?.refreshAdapters()
        updateCardVisibility(true)
    }

    /**
     * Returns true for every item, so no menu selection reaches other handlers. The search view is
     * widened to full width, given a custom close icon, kept expanded and stripped of its
     * magnifier icon. The cast throws if the action view is not a SearchView.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_search) {
            val searchView = item.actionView as SearchView
            searchView.maxWidth = Int.MAX_VALUE

            // for changing close icon
            searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
                .setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), R.drawable.ic_search_close_black
                    )
                )

            searchView.setIconifiedByDefault(false)

            searchView.findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)
            EventLogger.logSearchOpened("Cards")

        }
        return true
    }

    /**
     * With the feature flag off, only the no-taltazo layout is hidden and the promotion views keep
     * their layout defaults. With it on, the banner and close icon start hidden, and the buy
     * button stays hidden until copy arrives.
     */
    fun setupBuyTaltazoFlow() {
        // The no-taltazo layout starts hidden; showNoTaltazoView decides later whether to show it.
        hide(noTaltazoLayout)
        if (FeatureGate.getInstance().isFeatureEnabled("buy_taltazo_flow")) {
            buyAppNameTaltazoText.text = getString(
                R.string.buy_app_name_taltazo_text, getString(R.string.app_name)
            )
            hide(taltazoBannerCard)
            hide(bannerCloseIcon)
            setBuyButtonState(false)
            observeBuyTaltazoCopy()
            callUsText.setOnClickListener {
                activityNavigator.openDialer(
                    requireActivity(),
                    getString(R.string.support_contact_phone)
                )
            }
        }
    }

    /**
     * Each emission shows the buy button, sets its text and replaces its click listener, so there
     * is only one listener at a time.
     */
    fun observeBuyTaltazoCopy() {
        cardListViewModel.buyTaltazoCopyLiveData.observe(viewLifecycleOwner) {
            setBuyButtonState(true)
            buyTaltazoButton.text = it
            buyTaltazoButton.setOnClickListener {
                activityNavigator.openBuyTaltazo(requireContext(), null)
            }
        }
    }

    /**
     * When fastags exist and an adapter is selected, the banner goes to the list adapter.
     * Otherwise it is drawn on the standalone banner card. The card's click listener is set only
     * when the banner has a deeplink.
     */
    fun observeTaltazoBanner() {
        cardListViewModel.taltazoBannerLiveData.observe(viewLifecycleOwner) { banner ->
            // with fastags in the list the banner is shown by the list adapter
            if (cardFilterHelper?.currentAdapter != null &&
                !TaltaZoDataManager.getInstance().dataList.isNullOrEmpty()
            ) {
                cardFilterHelper?.fastAdapter?.setBanner(banner)
            } else {
                loadImage(bannerImage, banner.image_path)
                banner.deep_link?.let { deeplink ->
                    bannerImage.setOnClickListener {
                        activityNavigator.openDeeplink(requireContext(), deeplink)
                    }
                }
                show(taltazoBannerCard)
            }
        }
    }

    fun observeTaltazoCampaign() {
        cardListViewModel.taltazoCampaignLiveData.observe(viewLifecycleOwner) {
            onCampaignChanged()
        }
    }

    /**
     * The 50dp bottom margin keeps the scrollable content clear of the activity's buy button. The
     * event lets the host show or hide that button.
     */
    private fun setBuyButtonState(isBuyButtonVisible: Boolean) {
        searchActive = isBuyButtonVisible
        val layoutParams = scrollableLayout.layoutParams as ViewGroup.MarginLayoutParams

        if (isBuyButtonVisible) {
            layoutParams.bottomMargin = DeviceUtil.dpToPx(50f, context).toInt()
            EventBus.getDefault().post(ShowHideBuyButtonEvent("show_buy_button", isBuyButtonVisible))
        } else {
            layoutParams.bottomMargin = 0
            EventBus.getDefault().post(ShowHideBuyButtonEvent("hide_buy_button", isBuyButtonVisible))
        }

        scrollableLayout.layoutParams = layoutParams

    }

    /**
     * Selecting a tab goes through the tab bar, which then delivers onPageChanged for that type.
     */
    fun selectFilter(index: Int) {
        filterAdapter?.selectTabById(index)
    }

    /** The card filter type shown now (-1 before one is picked). */
    fun getFilterSelection(): Int = filterType

    fun getCampaignFrame(): FrameLayout? = taltazoCampaignFrame

    /**
     * Returns -1 when the tab bar has not been created.
     */
    fun getSelectedFilterPosition(): Int {
        return filterAdapter?.getSelectedTabId() ?: -1
    }

    /**
     * The balance card shows only when the flag for the current filter is set and the caller
     * allows it. For example, filterType 2 with walletCardVisible true and isVisible true shows
     * it, while during search isVisible is false and it is hidden whatever the flags are.
     */
    private fun updateCardVisibility(isVisible: Boolean) {

        setVisibilityState(actionWidgetRoot, isVisible)
        // filter 2 is the prepaid cards list
        setVisibilityState(
            balanceCard,
            ((filterType == 2 && walletCardVisible) || (filterType != 2 && taltazoVisible)) && isVisible
        )
    }
    /**
     * Ignored when the fragment is not in a usable state. The placeholder is hidden and filterType
     * stored at once, and the per-type work runs in a lifecycle coroutine.
     */
    override fun onPageChanged(type: Int) {
    if(!isSafe()) {
        return
    }

        hide(placeholderLayout)
    filterType = type
    lifecycleScope.launchWhenCreated {
        when (type) {
            // prepaid cards
            2 -> {
                setFabVisibility(false)
                hideTaltazoPlaceholders()
                clearCampaignFrameAndNotify()
                cardFilterHelper?.selectAdapter(9)
                AnalyticsTracker2.track("Frag_Card_Filter_Prepaid")
                // Returning here skips the FAB and campaign steps at the end, so prepaid cards
                // never show a campaign.
                return@launchWhenCreated
            }

            // taltazo list
            4 -> {
                cardFilterHelper?.let { helper ->
                    helper.setListEnabled(true)
                    helper.selectAdapter(7)
                    val countApplied = TaltaZoDataManager.getInstance().appliedTaltazoCount()
                    // For example, zero applied fastags sorts by last transaction time; otherwise
                    // the taltazo sorter is used.
                    helper.applyTaltaZoActiveFilter(
                        if (countApplied == 0) helper.createLastTxnTsSorter(false) else helper.createTaltaZoSorter(false)
                    )
                }
                AnalyticsTracker2.track("Frag_Card_Filter_Taltazo")
                if (TaltaZoDataManager.getInstance().dataList.isNullOrEmpty()) {
                    showNoTaltazoView()
                } else {
                    hideTaltazoPlaceholders()
                }
            }

            // all requested fastags
            10 -> {
                cardFilterHelper?.run {
                    // The adapter is re-selected only when it is not already current, so switching
                    // between status tabs does not reset it.
                    if (!isAdapterSelected(7)) {
                        setListEnabled(true)
                        selectAdapter(7)
                    }
                    applyAllFilter(createDefaultSorter())
                }
                updateTaltazoCount(TaltaZoDataManager.getInstance().allRequestedTaltazo())
            }

            // applied fastags
            11 -> {
                cardFilterHelper?.run {
                    applyStatusElevenFilter(createAllSorter(true))
                }
                updateTaltazoCount(TaltaZoDataManager.getInstance().appliedTaltazoCount())
            }

            // dispatched fastags
            12 -> {
                cardFilterHelper?.run {
                    applyStatusFilter2(createAllSorter(true))
                }
                updateTaltazoCount(TaltaZoDataManager.getInstance().dispatchedTaltazoCount())
            }

            // active fastags
            13 -> {
                cardFilterHelper?.run {
                    applyActiveFilter(createLastTxnTsSorter(false))
                }
                updateTaltazoCount(TaltaZoDataManager.getInstance().activeTaltazoCount())
            }

            // rejected fastags
            14 -> {
                cardFilterHelper?.run {
                    applyStatusFilter(createAllSorter(true))
                }
                updateTaltazoCount(TaltaZoDataManager.getInstance().rejectedTaltazoCount())
            }

            // open fastags
            15 -> {
                cardFilterHelper?.run {
                    applyActiveOrClosedFilter(createLastTxnTsSorter(false))
                }
                updateTaltazoCount(TaltaZoDataManager.getInstance().openTaltazoCount())
            }
        }

        // All taltazo filters end by showing the FAB and re-checking the campaign, which can hide
        // the FAB again.
        setFabVisibility(true)
        onCampaignChanged()
    }
    }

    override fun onPageRemoved(type: Int) {

    }

    /**
     * Only users in the India region get the balance card, tagged TALTAZO_BENEFITS. The controller
     * observes the fragment's lifecycle, not the view's. walletCardVisible mirrors the region
     * check.
     */
    override fun onWalletAdded(wallet: Wallet) {
        val isRegionIndia = UserSession.isUserRegionIndia()
        if (isRegionIndia) {
            show(balanceCard)
            balanceCard.tag = TALTAZO_BENEFITS
            PrepaidWalletCardController(balanceCard, wallet).run {
                lifecycle.addObserver(this)
            }
        } else {
            hide(balanceCard)
        }
        this.walletCardVisible = isRegionIndia

    }

    /**
     * Runs on the main thread, so views can be updated whichever thread invokes the callback.
     * taltazoVisible ends false in each branch that hides the card, and the shown card is tagged
     * ENROLLED.
     */
    override fun onWalletUpdated(wallet: Wallet) {
        CoroutineScope(Dispatchers.Main).launch {
            var isVisible = true
            when {
                TaltaZoDataManager.getInstance().isAnyTaltazoInitialised()
                    && UserSession.isUserRegionIndia()
                -> {
                    // The Yes wallet card needs taltazo read permission and verified KYC; otherwise
                    // the card is hidden.
                    if (PermissionsManager.getTaltazoPermissions()?.isReadable == true &&
                        UserSession.getKycStatus() == ReviewStatus.VERIFIED.statusValue
                    ) {
                        show(balanceCard)
                        balanceCard.tag = ENROLLED
                        YesWalletCardController(balanceCard, wallet).run {
                            lifecycle.addObserver(this)
                        }
                    } else {
                        hide(balanceCard)
                        isVisible = false
                    }
                }

                else -> {
                    hide(balanceCard)
                    isVisible = false
                }
            }
            this@CardListFragment.taltazoVisible = isVisible
        }
    }

    /**
     * The CTA argument is not read, so any CTA opens the KYC flow with the current status. A null
     * status opens nothing.
     */
    override fun onCtaSelected(cta: Campaign.Cta?) {
        cardListViewModel.getKycStatus()?.let {
            activityNavigator.openKycFlow(
                requireActivity(), it.toInt()
            )
        }
    }

    /**
     * Keeps the search view for later controller setup and attaches it to the controller if one
     * already exists.
     */
    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        cardFilterHelper?.attachSearchView(searchView)
    }


    /**
     * ENROLLED and TALTAZO_BENEFITS are written to balanceCard's tag to mark which wallet
     * controller filled it.
     */
    companion object {

        private const val ENROLLED = 2
        private const val TALTAZO_BENEFITS = 1

        /**
         * Both checks must be exactly true; a missing permissions object or a null flag returns
         * false.
         */
        fun hasTaltazoPermission(): Boolean {
            val isTaltazoTabPermissionEnabled =
                PermissionsManager.getOrCreateInstance().navigationTabsPermissions?.fastags

            // Both the taltazo tab permission and taltazo read permission are required; a null value
            // counts as false.
            if (isTaltazoTabPermissionEnabled == true &&
                PermissionsManager.getTaltazoPermissions()?.isReadable == true
            ) {
                return true
            }

            return false
        }

        /**
         * Either read or write permission is enough; a null prepaid-card permissions object
         * returns false.
         */
        fun hasCardPermission(): Boolean {
            if (PermissionsManager.getPrepaidCardPermissions()?.isReadable == true ||
                PermissionsManager.getPrepaidCardPermissions()?.isWritable == true
            ) {
                return true
            }
            return false
        }

        /**
         * Takes no arguments, so the fragment reads everything it needs from singletons and its
         * view model.
         */
        fun newInstance(): CardListFragment {
            return CardListFragment()
        }
    }


}
