package app.error

import com.ixlevio.common.model.CountryCodesModel

/**
 * Error that carries a list of countries.
 *
 * @param message Extra details of the error.
 * @param countries List of all countries.
 */
class CountryListException(
    message: String, var countries: List<CountryCodesModel>?
) : AppException(message) {

    /**
     * The named companion gives Kotlin extension functions a place to attach.
     */
    companion object CountryListExceptionCompanion
}
