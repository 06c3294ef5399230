/*
 * ApplyTaltazoFragment hands an implementation to ApplyTaltazoController, and its one method shows
 * the host's image picker.
 */
package app.taltazo.ui

interface CameraGalleryCallback {
    fun onPickImageRequested()
}
