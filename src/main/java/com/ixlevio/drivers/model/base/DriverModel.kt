/*
 * Holds one driver's record, with Gson mapping its fields from JSON keys. It can also be carried
 * in an Android Parcel and matched against a search query. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and nullable longs go through as a
 * presence byte plus a value. doesSearchPresent lowercases the query and checks several fields.
 * The vehicle-number check looks up the assigned vehicle through the shared
 * VehicleFragmentDataManager and reports drivers whose vehicle cannot be found.
 */
package com.ixlevio.drivers.model.base

import android.os.Parcel
import android.os.Parcelable
import app.core.cache.CacheItem
import app.common.ErrorReporter
import app.format.DateFormats
import ui.base.Searchable
import app.vehicle.manager.VehicleFragmentDataManager
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

/**
Represents driver model.
 */
data class DriverModel(
	/**
	 * The id.
	 */
	@SerializedName("id")
	private var id: Long? = null,
	/**
	 * The name.
	 */
	@SerializedName("name")
	var name: String? = null,
	
	/**
	 * The phone number.
	 */
	@SerializedName("phone_number")
	var phoneNumber: String? = null,
	
	/**
	 * The driver country code.
	 */
	@SerializedName("driver_country_code")
	var driverCountryCode: String? = null,
	
	/**
	 * The adhar number.
	 */
	@SerializedName("aadhar_number")
	var adharNumber: String? = null,
	
	/**
	 * The license number.
	 */
	@SerializedName("license_number")
	var licenseNumber: String? = null,
	
	/**
	 * The guarantor name.
	 */
	@SerializedName("guarantor_name")
	var guarantorName: String? = null,
	
	/**
	 * The guarantor country code.
	 */
	@SerializedName("guarantor_country_code")
	var guarantorCountryCode: String? = null,
	
	/**
	 * The guarantor phone numebr.
	 */
	@SerializedName("guarantor_phone_number")
	var guarantorPhoneNumebr: String? = null,
	
	/**
	 * The vehicle id.
	 */
	@SerializedName("assigned_to")
	var vehicleId: Long? = null,
	
	/**
	 * The dob.
	 */
	@SerializedName("dob")
	var dob: Long? = null
) : CacheItem(), Searchable, Parcelable {
	
	/**
	 * Rebuilds a model by reading fields in exactly the order writeToParcel wrote them; a presence
	 * byte of 0 means the nullable long is null, and any change in order would shift every later
	 * field.
	 */
	constructor(parcel: Parcel) : this() {
		id = if (parcel.readByte() == 0.toByte()) null else parcel.readLong()
		name = parcel.readString()
		phoneNumber = parcel.readString()
		driverCountryCode = parcel.readString()
		adharNumber = parcel.readString()
		licenseNumber = parcel.readString()
		guarantorName = parcel.readString()
		guarantorPhoneNumebr = parcel.readString()
		guarantorCountryCode = parcel.readString()
		vehicleId = if (parcel.readByte() == 0.toByte()) null else parcel.readLong()
		// Same presence-byte rule as the id and vehicleId reads, with the test written the other
		// way round: any non-zero byte means a long follows.
		dob = if (parcel.readByte() != 0.toByte()) parcel.readLong() else null
	}
	
	/**
	 * Gets formatted dob.
	 *
	 * @return formatted dob
	 */
	fun getFormattedDob(): String? {
		// Returns null when no birth date is stored; otherwise Date treats the value as epoch
		// milliseconds, and DateFormats.formatIsoDate formats it.
		val result = this.dob ?: return null
		return DateFormats.formatIsoDate().format(Date(result))
	}
	
	/**
	 * Sets dob.
	 */
	fun setDob1(dob: Long?) {
		this.dob = dob
	}
	
	/**
	 * Gets guarantor name, cut to at most 10 characters.
	 *
	 * @return guarantor name
	 */
	fun getGuarantorName1(): String {
		// Keeps at most the first 10 characters, so "Alexander Smith" (15 characters) becomes
		// "Alexander ", and a null name gives an empty string.
		return guarantorName?.run {
			substring(
				0,
					if (length <= 10) length
					else 10
			)
		} ?: ""
	}
	
	/**
	 * Sets guarantor name.
	 */
	fun setGuarantorName1(guarantorName: String?) {
		this.guarantorName = guarantorName
	}
	
	
	/**
	 * Gets unique id.
	 *
	 * @return unique id
	 */
	override fun getUniqueId(): String {
		// A null id yields the text "null", since Kotlin's toString on a null reference returns
		// that string.
		return id.toString()
	}
	
	/**
	 * Sets unique id.
	 */
	fun setUniqueId(id: Long?) {
		this.id = id
	}
	
	
	
	override fun doesSearchPresent(query: String): Boolean {
		// The query is lowercased once here, and each field check lowercases its own value, so
		// matching ignores case; the checks stop at the first field that contains the query.
		val query = query.lowercase(Locale.getDefault())
		return isNamePresent(query) || isAdharNumberPresent(query)
				|| isGuarantorNamePresent(query) || isGuarantorPhoneNumberPresent(query)
				|| isPhoneNumberPresent(query) || isVehicleNumberpresent(query)
				|| isLicenseNumberPresent(query)
	}
	
	
	private fun isLicenseNumberPresent(query: String): Boolean {
		val isPresent = licenseNumber?.lowercase()
		return isPresent?.contains(query) ?: false
	}
	
	
	private fun isNamePresent(query: String): Boolean {
		val isPresent = name?.lowercase(Locale.getDefault())
		return isPresent?.contains(query) ?: false
	}
	
	
	private fun isVehicleNumberpresent(query: String): Boolean {
		var response = false
		"Vehicle id :$vehicleId"
		"DriverId: $id"
		// Vehicle numbers are searched only after the shared manager is initialised; before that,
		// this check returns false.
		if (VehicleFragmentDataManager.getCurrentInstance().isInitialised) {
			val vehicleDetails = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)
			// Matches only when a vehicle with a number is found for vehicleId. If none is found
			// and the driver has a vehicleId, both ids are reported and the result stays false.
			vehicleDetails?.vehicleNumber?.let { vehicleNumber ->
				vehicleId?.let {
					val vehicleDetail = vehicleNumber
					response =  vehicleDetail.lowercase(Locale.getDefault()).contains(query)
				}
				
			} ?: run {
				vehicleId?.let {
					ErrorReporter.reportVehicleNotFoundForDriver(
						it.toString(),
						id.toString()
					)
				}
			}
		}
		return response
		
	}
	
	
	private fun isPhoneNumberPresent(query: String): Boolean {
		val isPresent = phoneNumber?.lowercase(Locale.getDefault())
		return isPresent?.contains(query) ?: false
	}
	
	
	private fun isGuarantorPhoneNumberPresent(query: String): Boolean {
		val isPresent = guarantorPhoneNumebr?.lowercase(Locale.getDefault())
		return isPresent?.contains(query) ?: false
	}
	
	
	private fun isGuarantorNamePresent(query: String): Boolean {
		// Uses the shortened guarantor name, so only its first 10 characters can match the query.
		val isPresent = getGuarantorName1().lowercase(Locale.getDefault())
		return isPresent.contains(query) ?: false
		
	}
	
	private fun isAdharNumberPresent(query: String): Boolean {
		val isPresent = adharNumber?.lowercase(Locale.getDefault())
		return isPresent?.contains(query) ?: false
		
		
	}
	
	
	companion object {
		
		/**
		 * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
		 * up to rebuild DriverModel instances.
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<DriverModel> {
			override fun createFromParcel(parcel: Parcel): DriverModel {
				return DriverModel(parcel)
			}
			
			override fun newArray(size: Int): Array<DriverModel?> {
				return arrayOfNulls(size)
			}
		}
	}
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Write order here must match the Parcel constructor's read order exactly, including the
		// position of each presence byte.
		dest.apply {
			
			// Nullable longs are written as a presence byte followed by the value
			id?.let {
				writeByte(1)
				writeLong(it)
			} ?: writeByte(0)
			writeString(name)
			writeString(phoneNumber)
			writeString(driverCountryCode)
			writeString(adharNumber)
			writeString(licenseNumber)
			writeString(guarantorName)
			writeString(guarantorPhoneNumebr)
			writeString(guarantorCountryCode)
			vehicleId?.let {
				writeByte(1)
				writeLong(it)
			} ?: writeByte(0)
			dob?.let {
				writeByte(1)
				writeLong(it)
			} ?: writeByte(0)
		}
		
	}
	
	override fun describeContents(): Int {
		// Returns 0 because the Parcel holds only bytes, longs and strings, with no file
		// descriptors.
		return 0
	}
}
