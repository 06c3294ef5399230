/*
 * Caches the article list as one api_response row with type id 1, using BaseDao's database and
 * executeQuery. saveArticles loads first: an empty result is inserted as a new row, otherwise the
 * row is updated in place. apiResponseOrm and apiResponseQuery are lateinit and must be assigned
 * before any call.
 */
package app.cache.dao

import app.cache.codec.ApiResponseOrm
import app.misc.di.FallbackStore
import app.misc.queries.QueryStrings
import com.google.gson.Gson
import com.ixlevio.fuel.widget.model.Article

open class ArticleRepository: BaseDao() {


    private var gson: Gson? = null

    private var updateQuery: FallbackStore? =null

    lateinit var apiResponseOrm: ApiResponseOrm

    lateinit var apiResponseQuery: QueryStrings

    fun loadArticles(): Pair<List<Article>, Long> {
        val query =   apiResponseQuery.selectByTypeId(1)
        var articles = mutableListOf<Article>()
        var lastUpdateTime = 0L
        executeQuery(query) { cursor ->
            articles.addAll(apiResponseOrm.readArticles(cursor))
            lastUpdateTime = cursor.getLong(cursor.getColumnIndex("lastUpdatedTime"))
            // Inserted rows set only createdTime and updates set only lastUpdatedTime, so a row
            // never updated reads 0 here and falls back to its creation time.
            if (lastUpdateTime == 0L)
                lastUpdateTime = cursor.getLong(cursor.getColumnIndex("createdTime"))
        }
        // When no row is read, this returns an empty list with time 0.
        return Pair(articles, lastUpdateTime)
    }

    private fun insertArticles(articles: List<Article>) {
        val values = apiResponseOrm.toArticleValues(articles, 1)
        database.insert("api_response", null, values)
    }

    fun saveArticles(articles: List<Article>) {
        val cachedResult = loadArticles()
        if (cachedResult.first.isEmpty())
            insertArticles(articles)
        else
            updateArticles(articles)
    }

    /**
     * The new values carry lastUpdatedTime and data but leave createdTime untouched.
     */
    private fun updateArticles(articles: List<Article>) {
        database.update(
            "api_response",
            apiResponseOrm.toValues(articles),
            apiResponseQuery.typeIdClause(1),
            null
        )
    }
}
