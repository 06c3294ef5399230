/*
 * An abstract base fragment that keeps the latest options Menu and leaves search setup empty for
 * subclasses to override.
 */
package app.core.search.menu;

import android.view.Menu;

import androidx.appcompat.widget.SearchView;

import ui.base.BaseLegacyFragment;

public abstract class SearchMenuHandler extends BaseLegacyFragment {
	public Menu menu;

	@Override
	public void initSearch(SearchView searchView) {
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Replaced on every prepare call, so the field stays null until the first one.
		this.menu = menu;
	}

	@Override
	public void onMenuItemActionExpand() {
		super.onMenuItemActionExpand();
	}

	@Override
	public void onMenuItemActionCollapse() {
		super.onMenuItemActionCollapse();
	}
}
