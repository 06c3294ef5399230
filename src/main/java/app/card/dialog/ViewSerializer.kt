/*
 * Wraps a View in a Parcelable that writes nothing, so only the original instance holds the view.
 */
package app.card.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Carries the view a dialog was opened from in its arguments. The view itself can't be written to
 * a parcel, so a dialog rebuilt from saved state gets null back.
 */
class ViewSerializer(@Transient private val currentSelectedView: View?) : Parcelable {

    fun getCurrentSelectedView(): View? = currentSelectedView

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as the static field the Parcelable machinery looks up, and it
         * always rebuilds the wrapper with a null view.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewSerializer> {
            override fun createFromParcel(source: Parcel): ViewSerializer = ViewSerializer(null)
            override fun newArray(size: Int): Array<ViewSerializer?> = arrayOfNulls(size)
        }
    }
}
