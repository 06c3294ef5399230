/*
 * Builds the credit and debit filter maps for the wallet passbook. Each map is keyed by a
 * top-level FilterModel, and its list holds the sub-filters, with labels read from string
 * resources. buildDefaultFilters returns a fresh map with empty lists. buildFilterMap fills and
 * returns the instance's own map, so repeated calls on one instance share and overwrite it.
 * clearFilterLists empties any such map in place.
 */
package wallet.filter

import android.content.res.Resources
import com.ixlevio.R
import com.ixlevio.wallet.model.FilterModel

class FilterCatalog {
    /**
     * Insertion-ordered, so buildFilterMap yields debit before credit.
     */
    private val filterMap: HashMap<FilterModel, ArrayList<FilterModel>> = linkedMapOf()


    companion object {
        // These keys are stored in each FilterModel, and allKey heads both sub-filter lists as the
        // unfiltered choice.
        const val creditKey = "credit_filters"
        const val debitKey = "debit_filters"
        const val nfcKey = "nfc"
        const val eCollectKey = "e_collect"
        const val settlementKey = "settlement"
        const val npciCashbackKey = "npci_cashback"
        const val wrongVcMappingKey = "wrong_vc_mapping"
        const val ddReversalKey = "dd_reversal"
        const val cbDebitKey = "cb_debit"
        const val lcnvCashbackKey = "lcnv_cashback"
        const val allKey = "all"
        fun getAllKey(): String = allKey
    }

    fun buildDefaultFilters(resources: Resources): HashMap<FilterModel, ArrayList<FilterModel>> {
        // A new local map, separate from the field, in which credit comes before debit.
        val filterMap = linkedMapOf<FilterModel, ArrayList<FilterModel>>()
        val credit = FilterModel(resources.getString(R.string.credit), creditKey)
        val debit = FilterModel(resources.getString(R.string.debit), debitKey)
        filterMap[credit] = ArrayList()
        filterMap[debit] = ArrayList()
        return filterMap
    }

    fun buildFilterMap(resources: Resources): HashMap<FilterModel, ArrayList<FilterModel>> {
        // Debit Map
        val debit = FilterModel(resources.getString(R.string.debit), debitKey)
        val list = ArrayList<FilterModel>()
        list.add(FilterModel(resources.getString(R.string.all_text), allKey))
        list.add(FilterModel(resources.getString(R.string.trans_taltazo_debit), nfcKey))
        list.add(FilterModel(resources.getString(R.string.trans_vc_mapping), wrongVcMappingKey))
        list.add(FilterModel(resources.getString(R.string.trans_settlement), settlementKey))

        filterMap[debit] = list

        // Credit Map
        val credit = FilterModel(resources.getString(R.string.credit), creditKey)
        val cList = ArrayList<FilterModel>()
        cList.add(FilterModel(resources.getString(R.string.all_text), allKey))
        cList.add(FilterModel(resources.getString(R.string.trans_money_added), eCollectKey))
        cList.add(FilterModel(resources.getString(R.string.trans_npci_cashback), npciCashbackKey))
        cList.add(FilterModel(resources.getString(R.string.trans_dd_reversal), ddReversalKey))
        // The cashback label is formatted with the app name as its argument.
        cList.add(FilterModel(resources.getString(R.string.trans_ixlevio_cb, resources.getString(R.string.app_name)), lcnvCashbackKey))

        filterMap[credit] = cList

        return filterMap
    }

    fun clearFilterLists(filterMap: HashMap<FilterModel, ArrayList<FilterModel>>) {
        // Each key gets a new empty list rather than having its old list cleared, so lists handed
        // out earlier keep their items.
        filterMap.keys.forEach { filterMap[it] = arrayListOf() }
    }
}
