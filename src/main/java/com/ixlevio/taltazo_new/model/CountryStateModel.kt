/*
 * Returns the state name from toString, which is what a plain ArrayAdapter shows for each item.
 */
package com.ixlevio.taltazo_new.model

/**
 * A state as the spinners list it: id is the CountryStateEnum ordinal, the text is its name.
 */
data class CountryStateModel(val id: Int, val stateName: String) {
    override fun toString(): String = stateName
}
