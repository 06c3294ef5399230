/*
 * Gson sets success from the reply; a reply without a success key reads as false, the same as a
 * refusal.
 */
package com.ixlevio.vehicle1.duty.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to assigning or ending a vehicle's duty; success is false when the server refused it.
 */
public class DutyResponse {

    @SerializedName("success")
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
