/*
 * Turns the phone-number rows of the contacts provider into one Contact per contact id and stores
 * the result as lastRequest, replacing the previous one on each sync. onPermissionResult lets the
 * host activity resume the sync once the permission arrives with REQUEST_CODE.
 */
package app.core.contacts

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import app.contacts.Contact
import app.contacts.ContactUploadRequest

/**
 * Reads the phone's contacts (names and numbers) into an upload request once the user has granted
 * the contacts permission; without it nothing is read. The request is kept as lastRequest: the
 * service interfaces name no contact-upload endpoint.
 */
object ContactSyncer {

    const val REQUEST_CODE = 4021

    var lastRequest: ContactUploadRequest? = null
        private set

    @JvmStatic
    fun sync(activity: Activity) {
        // lastRequest keeps its earlier value on this early return.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return
        val contacts = LinkedHashMap<Long, Contact>()
        activity.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ), null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // Rows of the same contact merge. Rows (7,A,1) and (7,A,2) give one Contact 7 with
                // numbers 1 and 2. The name comes from the first row, and a null name becomes
                // empty.
                val contact = contacts.getOrPut(id) { Contact(id).apply { displayName = cursor.getString(1) ?: "" } }
                cursor.getString(2)?.let { contact.numbers.add(it) }
            }
        }
        // A null cursor or a query with no rows still stores a request, with an empty list.
        lastRequest = ContactUploadRequest().apply { this.contacts = contacts.values.toList() }
    }

    @JvmStatic
    fun onPermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
        // An empty grantResults, as after a cancelled request, gives null from firstOrNull and
        // skips the sync.
        if (requestCode == REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) sync(activity)
    }
}
