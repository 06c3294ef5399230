/*
 * Gson model of a bulk reply whose fields may all be null when absent from the JSON. Callers read
 * message.success for the ids that went through, and message.error for what did not.
 */
package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a bulk request's reply (such as a renewal request): the vehicle ids that
 * succeeded and, for a failure, the vehicles that failed (id to vehicle number) or a phone-number
 * problem.
 */
data class MessageSuccessErrorModel(
    @SerializedName("message")
    val message: Message? = null
) {
    data class Message(
        @SerializedName("success")
        val success: List<Long>? = null,
        @SerializedName("error")
        val error: Error? = null
    )

    /**
     * Gson fills the LinkedHashMap in the order the keys appear in the JSON, so iterating it lists
     * the failed vehicles in server order.
     */
    data class Error(
        @SerializedName("phone_number")
        val phone_number: String? = null,
        @SerializedName("vehicle_ids")
        val vehicle_ids: LinkedHashMap<String, String>? = null
    )
}
