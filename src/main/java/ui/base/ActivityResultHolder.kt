/*
 * The two codes are fixed when the holder is built; only the returned intent can change
 * afterwards.
 */
package ui.base

import android.content.Intent

/**
 * One activity result (request code, result code and returned intent) handed from
 * ImagePickerActivity to the file selector that asked for it. attachTo replaces the returned
 * intent, e.g. with one that carries the camera photo's uri.
 */
class ActivityResultHolder(val requestCode: Int, val resultCode: Int, var data: Intent?) {

    /**
     * Overwrites data outright, with no merge of extras, so anything carried only by the old
     * intent is lost.
     */
    fun attachTo(intent: Intent) {
        data = intent
    }
}
