/*
 * Lists the 36 states and union territories in alphabetical order with their display names; the
 * ordinal is the id that KycDetailsModel.state and CountryStateModel.id hold.
 */
package com.ixlevio.taltazo_new.model

/**
 * States and union territories of India. The ordinal is the state id sent to the server, so the
 * order must not change.
 */
enum class CountryStateEnum(val stateName: String) {
    /**
     * Ordinal 0; DELHI is 8 and WEST_BENGAL 35, so inserting an entry anywhere but the end shifts
     * every later id the server knows.
     */
    ANDAMAN_AND_NICOBAR_ISLANDS("Andaman and Nicobar Islands"),
    ANDHRA_PRADESH("Andhra Pradesh"),
    ARUNACHAL_PRADESH("Arunachal Pradesh"),
    ASSAM("Assam"),
    BIHAR("Bihar"),
    CHANDIGARH("Chandigarh"),
    CHHATTISGARH("Chhattisgarh"),
    DADRA_NAGAR_HAVELI_DAMAN_DIU("Dadra and Nagar Haveli and Daman and Diu"),
    DELHI("Delhi"),
    GOA("Goa"),
    GUJARAT("Gujarat"),
    HARYANA("Haryana"),
    HIMACHAL_PRADESH("Himachal Pradesh"),
    JAMMU_AND_KASHMIR("Jammu and Kashmir"),
    JHARKHAND("Jharkhand"),
    KARNATAKA("Karnataka"),
    KERALA("Kerala"),
    LADAKH("Ladakh"),
    LAKSHADWEEP("Lakshadweep"),
    MADHYA_PRADESH("Madhya Pradesh"),
    MAHARASHTRA("Maharashtra"),
    MANIPUR("Manipur"),
    MEGHALAYA("Meghalaya"),
    MIZORAM("Mizoram"),
    NAGALAND("Nagaland"),
    ODISHA("Odisha"),
    PUDUCHERRY("Puducherry"),
    PUNJAB("Punjab"),
    RAJASTHAN("Rajasthan"),
    SIKKIM("Sikkim"),
    TAMIL_NADU("Tamil Nadu"),
    TELANGANA("Telangana"),
    TRIPURA("Tripura"),
    UTTAR_PRADESH("Uttar Pradesh"),
    UTTARAKHAND("Uttarakhand"),
    WEST_BENGAL("West Bengal")
}
