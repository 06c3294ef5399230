/*
 * Factory that always builds RequestFormViewModel with the given uploader; the unchecked cast
 * holds only when RequestFormViewModel is the class asked for.
 */
package app.requestform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the request form's view model with the app's form uploader. */
class ViewModelFactory(private val formUploader: FormUploader) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RequestFormViewModel(formUploader) as T
}
