/*
 * Holds one input event's start and end times, mapped by Gson from start_time and end_time. Both
 * default to 0 and can only be set from inside the class.
 */
package app.injection.inputreport

import com.google.gson.annotations.SerializedName

class InputRequestResponseData {

    @SerializedName("start_time")
    var startTime: Long? = 0
        private set

    @SerializedName("end_time")
    var endTime: Long? = startTime
        private set
}
