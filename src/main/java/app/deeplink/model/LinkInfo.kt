package app.deeplink.model

/**
 * Model of the deep link data
 */
class LinkInfo(
    val appName: String?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val description: String?,
    val actionUrl: String?,
    val category: String?,
    val label: String?
) {

    /**
     * tag for performing certain additional operation if needed
     */
    var tag: String? = null
}
