package app.taltazo.request

import f.h.e.s.a
import f.h.e.s.c_2

/**
 * The names in the c_2 annotations are the serialized field keys; changing them changes the
 * request payload.
 */
data class DeliveryAddressRequest(
    @c_2("city") private var city: String?,
    @a
    @c_2("state") private var state: Int?,
    @a
    @c_2("pincode") private var pincode: Int?,
    @a
    @c_2("house_number") private var house_number: String?,
    @a
    @c_2("address_line_1") private var address_line_1: String?,
)
