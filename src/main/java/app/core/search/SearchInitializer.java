/*
 * Declares a single callback that configures a given SearchView.
 */
package app.core.search;

import androidx.appcompat.widget.SearchView;

public interface SearchInitializer {
        void initSearch(SearchView searchView);
}
