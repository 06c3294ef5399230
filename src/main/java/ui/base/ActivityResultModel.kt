/*
 * Holds one activity result: the request code, the result code and optional Intent data.
 */
package ui.base

import android.content.Intent

data class ActivityResultModel(val requestCode: Int, val resultCode: Int, var data: Intent?)
