/*
 * Gson fills id and name from the JSON. A missing id reads as 0 and a missing name as null, which
 * is the empty, no-duty case.
 */
package com.ixlevio.vehicle1.duty.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model of a company (consigner) a vehicle can be on duty for. An empty Company (no name) stands
 * for no active duty.
 */
public class Company {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
