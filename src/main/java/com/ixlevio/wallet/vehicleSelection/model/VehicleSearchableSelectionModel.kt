/*
 * Models one selectable vehicle row that the search view can filter.
 */
package com.ixlevio.wallet.vehicleSelection.model

import ui.base.Searchable

data class VehicleSearchableSelectionModel(
    var vehicleNumber: String? = null,
    var isSelected: Boolean? = false
) : Searchable {
    /**
     * Matches case-insensitively on a substring; the subSequence covers the whole term. A null
     * term becomes "" and matches any non-null number, while a null vehicleNumber never matches.
     * For example, "AB12" matches "b1".
     */
    override fun doesSearchPresent(term: String?): Boolean {
        return (vehicleNumber?.lowercase()?.contains(
            term?.lowercase()?.subSequence(
                0,
                term.length
            ) ?: "", true
        ) == true)
    }

    /**
     * Equality includes isSelected, so toggling a row changes both its equality and its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VehicleSearchableSelectionModel

        if (vehicleNumber != other.vehicleNumber) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicleNumber?.hashCode() ?: 0
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }
}
