/*
 * Connects a SearchView to a query callback: search records the query and forwards it to the
 * function given in the constructor. attachSearchView installs the query listener and styling, and
 * the hint and clear methods only act once a view is attached, since each works through the
 * nullable searchView. The reference is dropped on ON_DESTROY.
 */
package com.ixlevio.documents

import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.cache.CacheItem
import app.controller.BaseLandingController
import app.error.AppException
import app.ui.view.getLocalizedString
import com.ixlevio.R

class DocumentSearchController<T : CacheItem>(
    private val searchListener: (String?) -> Unit
) : BaseLandingController<T>(), LifecycleObserver {

    private var searchView: SearchView? = null

    private var currentQuery: String = ""


    fun setSearchHint(searchHintText: String) {
        searchView?.queryHint = searchHintText
    }


    fun clearSearch() {
        searchView?.apply {
            this.setQuery("", false)
            this.clearFocus()
        }
    }


    /**
     * Replaces any earlier view; the listener and text style are applied only to this one.
     */
    fun attachSearchView(searchView: SearchView?) {
        this.searchView = searchView
        setQueryListener()
        styleSearchText()
    }

    fun setQueryListener() {
        searchView?.setOnQueryTextListener(createTextQueryListener())
    }

    /**
     * The query is stored before the callback runs, so currentQuery already holds the latest text
     * when the listener reacts.
     */
    override fun search(query: String) {
        currentQuery = query
        searchListener(query)
    }


    /**
     * This hint overwrites any hint set earlier, so setSearchHint must be called after attaching
     * to take effect.
     */
    fun styleSearchText() {
        searchView?.queryHint = getLocalizedString(R.string.search_title)
        // Walks fixed child positions of the SearchView layout (first child, its third child, that
        // one's second child, then its first child) to reach the text field.
        val llSearchView = (searchView?.getChildAt(0) as LinearLayout)
        val constraintText = llSearchView.getChildAt(2) as LinearLayout
        val constraintSearch = constraintText.getChildAt(1) as LinearLayout
        val searchAutoComplete = constraintSearch.getChildAt(0) as AutoCompleteTextView
        // A float textSize is in sp, so the query text is 14sp.
        searchAutoComplete.textSize = 14f
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        searchView = null
    }

    override fun initViews() {

    }

    override fun refresh() {

    }

    override fun getLastEvent(): AppException? {
        return null
    }
}
