/*
 * Sets up the dashboard's promotional banner carousel. The constructor fills a fixed list of three
 * banners and wraps it in a BannerPagerAdapter, which sits inside an InfiniteAdapter. It also
 * styles the InfiniteViewPager so that neighbouring pages show at the sides. Each page selection
 * is reported as a swipe analytics event. The order in which banners are added here is the order
 * that BannerPagerAdapter's click switch depends on.
 */
package app.core.dashboard.banner;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixlevio.R;
import com.ixlevio.common.widget.infiniteviewpager.InfiniteViewPager;

import androidx.fragment.app.FragmentManager;

import app.core.common.analytics.AnalyticsManager;
import app.core.common.analytics.AnalyticsSession;
import app.analytics3.AnalyticsTracker2;
import app.core.common.widget.pager.InfiniteAdapter;
import app.core.common.widget.pager.InfinitePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class BannerController {

	public List<BannerItem> banners = new ArrayList<>();

	public Context context;
	public AnalyticsSession analyticsSession;
	public InfiniteAdapter pagerAdapter;
	public BannerPagerAdapter bannerAdapter;


	public BannerController(InfiniteViewPager viewPager, FragmentManager fragmentManager, String source) {
		viewPager.setVisibility(View.VISIBLE);
		// The analytics session is started and stopped within construction, bracketing only the
		// setup work.
		analyticsSession = new AnalyticsSession(AnalyticsManager.Companion.getInstance());
		analyticsSession.start();
		context = viewPager.getContext();

		// Must run before the adapter is created, because the adapter keeps this same list and
		// reads its count from the list's size.
		loadBanners();
		bannerAdapter = new BannerPagerAdapter(banners, fragmentManager, source);
		pagerAdapter = new InfiniteAdapter(bannerAdapter);
		viewPager.setPageTransformer(true, new InfinitePageTransformer(true));
		viewPager.setAdapter(pagerAdapter);
		// Keeps three pages on each side of the current one alive, so nearby swipes do not
		// re-inflate banner views.
		viewPager.setOffscreenPageLimit(3);

		float viewPagerMargin = context.getResources().getDimension(R.dimen.dashboard_view_pager_padding);
		float viewPagerPageMargin = context.getResources().getDimension(R.dimen.dashboard_view_pager_page_margin);
		// Side padding combined with clipToPadding off lets the adjacent pages draw inside the
		// padded strips.
		viewPager.setPadding((int) viewPagerMargin, 0, (int) viewPagerMargin, 0);
		viewPager.setClipToPadding(false);
		// A negative page margin pulls the neighbouring pages inward so they overlap the current
		// page's edges.
		viewPager.setPageMargin(-(int) viewPagerPageMargin);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// Fires on every selected page, whichever banner it is.
				AnalyticsTracker2.trackEvent("Frag_Dash_Banner_Swipe");
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		analyticsSession.stop();
	}

	/**
	 * Order is significant: index 0 is insurance, 1 is buy/sell, 2 is TALTAZO, matching
	 * onBannerClicked. Each call appends, so calling this again duplicates all three entries.
	 */
	public final void loadBanners() {
		banners.add(new BannerItem(R.string.india_s_cheapest, R.string.insurance_deal,
				R.string.guaranteed_fastest_claim_support, R.drawable.insurance_promotion, R.color.dark_salmon,
				BannerItem.BannerType.INSURANCE));
		banners.add(new BannerItem(R.string.sell_your_vehicle, R.string.anywhere_in_india,
				R.string.sell_vehicle_anywhere_india, R.drawable.selltrucks_promotion, R.color.soft_green,
				BannerItem.BannerType.BUY_SELL));
		banners.add(new BannerItem(R.string.get_upto_5_3_cashback, R.string.on_taltazo,
				R.string.cashless_amp_convenient_toll_payments, R.drawable.taltazo_promotion, R.color.dull_orange_two,
				BannerItem.BannerType.TALTAZO));
	}


}
