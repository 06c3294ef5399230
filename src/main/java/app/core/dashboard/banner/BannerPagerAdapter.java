/*
 * Supplies the pages of the banner carousel. For each position it inflates a banner layout, fills
 * it from the matching BannerItem, and on click opens a service dialog chosen by index. All
 * dialogs get the same arguments Bundle, built once in the constructor from a card-type entry and
 * the caller's source string. Pages are added to and removed from the container directly. The page
 * object is the view itself, which is why isViewFromObject compares by identity.
 */
package app.core.dashboard.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.R;

import androidx.fragment.app.FragmentManager;

import app.common.ErrorReporter;
import app.analytics3.AnalyticsEvents.AnalyticsKeys;
import app.analytics3.AnalyticsTracker2;
import app.taltazo.ui.TaltazoServiceDialog;
import app.taltazo.ui.InsuranceFragment;
import app.taltazo.ui.ServiceDashboardDialog;
import app.taltazo.ui.TradeVehicleDialog;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {


	/**
	 * Holds only the most recently inflated page, and is overwritten by every instantiateItem.
	 */
	public View view;
	public FragmentManager fragmentManager;
	public Context context;
	public List<BannerItem> banners;
	/**
	 * One instance shared by every dialog this adapter shows.
	 */
	public Bundle arguments;

	public BannerPagerAdapter(List<BannerItem> items, FragmentManager fragmentManager, String source) {
		this.banners = items;
		this.fragmentManager = fragmentManager;
		arguments = new Bundle();
		AnalyticsKeys analyticsKeys = AnalyticsKeys.INSTANCE;
		arguments.putString(analyticsKeys.cardTypeKey(), analyticsKeys.cardTypeValue());
		arguments.putString(analyticsKeys.getSourceKey(), source);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		LayoutInflater layoutInflater = (LayoutInflater) container.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the layout params of the XML root, so the view gets
		// the container's defaults when it is added.
		this.view = layoutInflater.inflate(com.ixlevio.R.layout.item_banner_dashboard, null);
		context = view.getContext();
		// Binding happens before addView, so the page is fully populated by the time it is
		// attached.
		bindBanner(view, position);
		container.addView(view);
		// Returning the view is what lets isViewFromObject match it by identity.
		return view;

	}

	public final void bindBanner(final View view, final int position) {
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView subTitle = (TextView) view.findViewById(com.ixlevio.R.id.sub_title);
		TextView runningText = (TextView) view.findViewById(com.ixlevio.R.id.running_text);
		// The image id comes from a different R class than the other views.
		ImageView imageView = (ImageView) view.findViewById(com.simplytracking1.R.id.iv_banner_image);
		LinearLayout linearLayout = (LinearLayout) view.findViewById(com.ixlevio.R.id.powered_by);
		CardView bannerView = (CardView) view.findViewById(com.ixlevio.R.id.banner_view);

		// position must lie between 0 and getCount() minus one; otherwise banners.get throws.
		BannerItem item = banners.get(position);
		title.setText(item.getTitle());
		subTitle.setText(item.getSubTitle());
		runningText.setText(item.getRunningText());
		imageView.setImageResource(item.getImageRes());
		// Resolves the colour resource id to an actual colour value before it is applied.
		bannerView.setCardBackgroundColor(context.getResources().getColor(item.getColorRes()));

		// Captures the index rather than the item, so what happens on click depends only on
		// position.
		view.setOnClickListener(View -> onBannerClicked(position, View));

	}

	/**
	 * Tied to the order set in loadBanners: 0 insurance, 1 buy/sell, 2 TaltaZo. Reordering the list
	 * breaks this mapping.
	 */
	private void onBannerClicked(int position, View view) {
		// Any position other than 0 to 2 falls through and does nothing when tapped.
		switch (position) {
			case 0:
				AnalyticsTracker2.trackEvent("Dash_Insurance_Banner");
				showDialog(InsuranceFragment.newInstance(), "insurance_dialog");
				break;
			case 1:
				AnalyticsTracker2.trackEvent("Dash_Buy_Sell_Vehicles_Banner");
				showDialog(TradeVehicleDialog.newInstance(), "buy_sell_dialog");
				break;
			case 2:
				AnalyticsTracker2.trackEvent("Dash_Taltazo_Banner");
				showDialog(TaltazoServiceDialog.newInstance(), "taltazo_dialog");
				break;
		}
	}

	public final void showDialog(ServiceDashboardDialog dashboardDialog, String tag) {
		// setArguments attaches the shared Bundle, so every dialog sees the same card type and
		// source.
		dashboardDialog.setArguments(arguments);
		// Any exception from show is wrapped and sent to the crash logger instead of propagating.
		// The tap then simply shows nothing.
		try {
			dashboardDialog.show(fragmentManager, tag);
		} catch (Exception exc) {
			ErrorReporter.crashLogger
					.recordException(new RuntimeException(exc));
		}
	}

	@Override
	public int getCount() {
		// The count comes from the shared list, so changing that list changes the number of pages.
		return banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added and returned.
		container.removeView((View) object);
	}
}
