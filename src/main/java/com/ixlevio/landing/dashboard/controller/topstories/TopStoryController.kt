/*
 * Builds a vertical list inside root and fills it with one tappable title per article that
 * FuelWidgetRepository delivers. Construction does all the work in a fixed order: inject, clear
 * root and add the list, then start the load.
 */
package com.ixlevio.landing.dashboard.controller.topstories

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.Callback
import app.di2.ServiceLocator
import app.fuel.widget.repo.FuelWidgetRepository
import app.trade.fuel.FuelDataManager
import com.ixlevio.fuel.widget.model.Article

/**
 * The home feed's top stories: the cached articles (fetched again once a day), each a title that
 * opens its link.
 */
class TopStoryController(private val root: ViewGroup) {

    lateinit var fuelWidgetRepository: FuelWidgetRepository
    lateinit var fuelDataManager: FuelDataManager

    private val list = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }

    init {
        // This must run before loadArticles, because the lateinit repository is unset until
        // injection and reading it earlier throws UninitializedPropertyAccessException.
        ServiceLocator.getInstance().buildNetworkComponent().injectTopStory(this)
        root.removeAllViews()
        root.addView(list)
        fuelWidgetRepository.loadArticles(object : Callback<List<Article>> {
            override fun onSuccess(result: List<Article>) {
                // post queues the rendering on the view's UI thread, whatever thread the callback
                // ran on.
                root.post { showArticles(result) }
            }

            override fun onFailure(thrown: Throwable) {}
        })
    }

    private fun showArticles(articles: List<Article>) {
        // Clearing first makes a repeated delivery replace the titles instead of appending a
        // second copy.
        list.removeAllViews()
        articles.forEach { article ->
            list.addView(TextView(root.context).apply {
                text = article.title
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    // A null url leaves the title inert. NEW_TASK lets startActivity work even
                    // when the view's context is not an Activity.
                    article.url?.let { url ->
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            })
        }
    }
}
