/*
 * Returns stored articles while they are present and under a day old, and otherwise asks the
 * injected data manager to fetch fresh ones. Both fields are injected, so they must be set before
 * loadArticles is called.
 */
package app.fuel.widget.repo

import app.cache.dao.ArticleRepository
import app.callback.Callback
import app.trade.fuel.FuelDataManager
import com.ixlevio.fuel.widget.model.Article
import javax.inject.Inject

class FuelWidgetRepository {

    @Inject
    lateinit var fuelWidgetApiService: FuelDataManager

    @Inject
    lateinit var apiResponseDao: ArticleRepository

    fun loadArticles(taskCompletionCallback: Callback<List<Article>>) {
        val articlesResponse = apiResponseDao.loadArticles()
        // The second element is converted to a Long and read as a millisecond timestamp. For
        // example, stored 1,000 and now 86,401,000 gives exactly 86,400,000, which meets the limit
        // and triggers a refetch.
        if (articlesResponse.first.isEmpty() || System.currentTimeMillis() - articlesResponse.second.toLong() >= ONE_DAY_IN_MILLIS) {
            //get fresh data
            fuelWidgetApiService.fetchArticles(taskCompletionCallback)
        } else {
            //used the stored data
            taskCompletionCallback.onSuccess(articlesResponse.first)
        }
    }

    companion object {
        private const val ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000
    }
}
