package app.common

import com.bumptech.glide.load.model.GlideUrl

/**
 * Glide models can use a GlideUrl which would compute a cache key for every request for image.
 * If the image url contains credentials of the requesting user, then we need to ensure that same
 * image od different user does not show up from cache. In order for the same, we need to generate
 * a cache based on the actual stringUrl rather than complete glideUrl which includes headers too.
 *
 * So Use this class in place of GlideUrl, don't provide headers
 *
 */
class UrlWithoutQuery(url: String) : GlideUrl(url) {
    /**
     * Drops everything from the first "?" on, so two URLs differing only in query share one cache
     * entry, e.g. "a/b.png?t=1" and "a/b.png?t=2" both key as "a/b.png".
     */
    override fun getCacheKey(): String {
        var cacheKey = toStringUrl()
        if (cacheKey.contains("?")) {
            cacheKey = cacheKey.substring(0, cacheKey.indexOf("?"))
        }
        return cacheKey
    }
}
