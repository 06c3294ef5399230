/*
 * Application exception that can carry a FilterModel, which is set after construction.
 */
package wallet.error

import app.error.AppException
import com.ixlevio.wallet.model.FilterModel

class FilterException(message: String = "") : AppException(message) {
    var filterModel: FilterModel? = null
}
