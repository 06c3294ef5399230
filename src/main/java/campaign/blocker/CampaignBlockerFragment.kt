/*
 * Shows one Campaign's image, texts and call-to-action button, and hides the second CTA and the
 * timer. The campaign travels in the argument Bundle under "DATA_CAMPAIGN" and is read back in
 * onCreate. setCampaign replaces both the field and the arguments, then re-renders. Button clicks
 * go to a CtaListener: the parent fragment first, otherwise the host activity.
 */
package campaign.blocker

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.BaseFragment
import app.ui.view.hide
import app.ui.view.loadImage
import app.ui.binding.InAppNotificationFragmentBinding
import com.ixlevio.common.model.Campaign

class CampaignBlockerFragment : BaseFragment() {

    companion object {
        /**
         * Stores the campaign in the arguments rather than a field, so onCreate reads it back even
         * after the fragment is recreated.
         */
        fun newInstance(campaign: Campaign): CampaignBlockerFragment {
            val fragment = CampaignBlockerFragment()
            fragment.arguments = fragment.createArguments(campaign)
            return fragment
        }
    }

    private lateinit var binding: InAppNotificationFragmentBinding

    private var campaign: Campaign? = null

    private val screenName = "CAMPAIGN_BLOCKER"

    override fun getScreenName(): String = screenName

    interface CtaListener {
        fun onCtaSelected(cta: Campaign.Cta?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? leaves campaign null when the argument is missing or not a Campaign, and updateViews
        // then passes nulls to every view.
        campaign = requireArguments().getParcelable<Parcelable>("DATA_CAMPAIGN") as? Campaign
    }

    override fun setupComponents() {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = InAppNotificationFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateViews reads the lateinit binding, so it can only run once onCreateView has
        // assigned it.
        updateViews()
    }

    fun updateViews() {
        binding.inAppNotifIv.loadImage(campaign?.image_path)
        binding.messageTv.text = campaign?.title
        binding.titleTv.text = campaign?.description
        binding.actionButton.text = campaign?.cta?.text
        // Hand the CTA to the parent fragment if it listens, otherwise to the host activity
        binding.actionButton.setOnClickListener {
            val parentFragment = parentFragment
            if (parentFragment is CtaListener) {
                parentFragment.onCtaSelected(campaign?.cta)
                return@setOnClickListener
            }

            // Falls back to the host activity; if that is not a CtaListener too, the click
            // does nothing.
            val parent = this.activity
            if (parent is CtaListener) {
                parent.onCtaSelected(campaign?.cta)
            }
        }

        binding.cta2.hide()
        binding.timerTv.hide()
    }

    override fun bindButterKnife(view: View) {}

    override fun onFragmentViewInflated() {}

    override fun setViewId(): Int = 0

    private fun createArguments(campaign: Campaign?): Bundle {
        val bundle = Bundle()
        bundle.putParcelable("DATA_CAMPAIGN", campaign)
        return bundle
    }

    fun getCampaign() = campaign

    /**
     * Calling this before onCreateView throws, because binding is still uninitialised. Rewriting
     * the arguments means the new campaign, not the one from newInstance, is restored if the
     * fragment is recreated.
     */
    fun setCampaign(campaign: Campaign) {
        this.campaign = campaign
        arguments = createArguments(campaign)
        updateViews()
    }
}
