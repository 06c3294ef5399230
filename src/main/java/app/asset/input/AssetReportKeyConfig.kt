/*
 * Pairs a time label with the paged list of readings that share it.
 */
package app.asset.input

import app.model2.PagedItems

data class AssetReportKeyConfig(
    var time:String? = null
): PagedItems<AssetInputResponseData>()
