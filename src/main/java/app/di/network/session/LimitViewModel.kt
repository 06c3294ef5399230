/*
 * Collects the amount and name for a new TaltaZo limit and submits it through
 * LimitingTaltazoApiService. The service is injected in init, so it is ready as soon as the view
 * model exists.
 */
package app.di.network.session

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.di2.ServiceLocator
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class LimitViewModel(
    @SerializedName("amount")
    var amount: Float? = null,
    @SerializedName("limit_name")
    var limitName: String? = null,
) : ViewModel() {
    init {
        ServiceLocator.getInstance()
            .buildNetworkComponent()
            .inject(this)
    }


    var taltazoId: String? = ""

    @Inject
    lateinit var limitingTaltazoApiService: LimitingTaltazoApiService

    fun submitLimit() {
        // the description is built but its result is not used
        toString()
        taltazoId?.let {
            // The limit is sent only for a non-empty, all-digit id: "123" is sent, while "" or
            // "12a" is skipped with no event. amount and limitName may still be null.
            if (it.isNotEmpty() && TextUtils.isDigitsOnly(it)) {
                limitingTaltazoApiService.createNewLimit(it, CreateLimitModel(amount, limitName))
            }
        }
    }

    override fun toString(): String {
        return "limitName : $limitName , limitAmount : $amount"
    }


}
