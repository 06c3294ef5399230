/*
 * Builds ViewPager pages from a list of info cards, each inflated from one template binding and
 * filled with the card's title, description and image. A card in the SAVINGS category starts a
 * sparkle animation 400 ms after binding. The particle systems it launches are stored under the
 * page's root view. destroyItem removes the page and cancels everything stored under that root, so
 * launching and cleanup must use the same root view as the key.
 */
package app.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.ixlevio.R
import app.ui.binding.OnBoardingTemplateBinding
import fleet.model.FleetInfoCard

class OnBoardingPagerAdapter(private val onBoardingItems: List<FleetInfoCard>) : PagerAdapter() {
    /**
     * Each animation run adds twelve systems under a page root, and the entry stays until
     * destroyItem cancels and removes it.
     */
    private val sparkles = HashMap<View, MutableList<com.plattysoft.leonids.ParticleSystem>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val binding = OnBoardingTemplateBinding.inflate(inflater, container, false)
        val root = binding.root
        bindPage(binding, position)
        container.addView(root)
        return root
    }

    fun bindPage(viewBinding: OnBoardingTemplateBinding, position: Int) {
        val onBoardingItem = onBoardingItems[position]
        viewBinding.tvTitle.text = onBoardingItem.title
        viewBinding.tvDescription.text = onBoardingItem.description
        if (onBoardingItem.category == FleetInfoCard.InfoCategory.SAVINGS) {
            // The parent check skips the sparkles if the page was already removed during the
            // delay, because destroyItem would then have run and nothing would cancel them.
            viewBinding.root.postDelayed({ if (viewBinding.root.parent != null) animateSavingsPage(this, viewBinding) }, 400)
        }
        viewBinding.ivImage.setImageResource(onBoardingItem.badgeCount)
    }

    private fun animateSavingsPage(pager: OnBoardingPagerAdapter, viewBinding: OnBoardingTemplateBinding) {
        pager.addSparkles(viewBinding.root)
    }

    fun addSparkles(rootView: ViewGroup) {
        rootView.launchSparkle(R.drawable.ic_sparkle_2)
        rootView.launchSparkle(R.drawable.ic_sparkle_3)
        rootView.launchSparkle(R.drawable.ic_sparkle_4)
        rootView.launchSparkle(R.drawable.ic_sparkle_5)
        rootView.launchSparkle(R.drawable.ic_sparkle_6)
        rootView.launchSparkle(R.drawable.ic_sparkle_7)
        rootView.launchSparkle(R.drawable.ic_sparkle_8)
        rootView.launchSparkle(R.drawable.ic_sparkle_9)
        rootView.launchSparkle(R.drawable.ic_sparkle_10)
        rootView.launchSparkle(R.drawable.ic_sparkle_11)
        rootView.launchSparkle(R.drawable.ic_sparkle_12)
        rootView.launchSparkle(R.drawable.ic_sparkle_1)
    }

    fun ViewGroup.launchSparkle(drawableRes: Int) {
        val sparkle = com.plattysoft.leonids.ParticleSystem(this, 80, ContextCompat.getDrawable(this.context, drawableRes), 10000)
                .setSpeedModuleAndAngleRange(0.0f, 0.3f, 0, 180)
                .setRotationSpeed(144f)
                .setAcceleration(1e-05f, 90)
        // The emitter x is one and a half view widths in integer math, so a width of 401 gives
        // 1203 / 2 = 601, past the page's right edge; y is 200 px above the top.
        sparkle.emit(this.width * 3 / 2, -200, 2)
        sparkles.getOrPut(this) { mutableListOf() }.add(sparkle)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        sparkles.remove(`object`)?.forEach { it.cancel() }
    }

    override fun getCount(): Int {
        return onBoardingItems.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page root as the key object, so an identity comparison is
        // enough.
        return view === `object`
    }
}
