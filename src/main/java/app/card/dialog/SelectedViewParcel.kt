/*
 * Wraps a View so it can go where a Parcelable is expected, but nothing is written to the parcel.
 * An instance rebuilt by CREATOR therefore has no currentSelectedView, and reading that lateinit
 * property throws until a view is assigned.
 */
package app.card.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SelectedViewParcel : Parcelable {
    lateinit var currentSelectedView: View
    constructor(currentSelectedView: View) {
        this.currentSelectedView = currentSelectedView
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The view itself is not written to the parcel
    }
    constructor(`in`: Parcel) {
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedViewParcel> = object : Parcelable.Creator<SelectedViewParcel> {
            override fun createFromParcel(`in`: Parcel): SelectedViewParcel {
                return SelectedViewParcel(`in`)
            }

            override fun newArray(size: Int): Array<SelectedViewParcel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
