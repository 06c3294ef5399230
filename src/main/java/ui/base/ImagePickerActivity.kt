/*
 * Launches camera, gallery and file pickers, checking runtime permissions first, and passes their
 * results to a FileSelectorFragment looked up by tag. Each open call records the target tag and
 * fragment manager. If permission is missing, it requests it and observes a permission LiveData
 * that onRequestPermissionsResult sets to true on grant, which then launches the intent. The
 * request codes link the stages: 10 for camera, 9000 for gallery, 1000 for files and 69 for crop.
 * onActivityResult wraps successful results in ActivityResultHolder and pushes them into the
 * fragment's matching LiveData. Camera captures and permission grants are also posted on EventBus.
 */
package ui.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.document.ui.DocumentException
import app.document.ui.DocumentsFetchedEvent
import app.taltazo.ui.DefaultOpenOption
import app.taltazo.ui.FilePickerDialogFragment
import app.map.marker.ImageFileHelper
import app.map.marker.PermissionHelper
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import org.greenrobot.eventbus.EventBus
import java.io.File

abstract class ImagePickerActivity : BaseActivity() {

    /**
     * Holds the content URI string from FileProvider, not a file system path, and onActivityResult
     * reads it back for request 10.
     */
    lateinit var cameraPhotoPath: String

    /**
     * Set by every open call, and must be set before a result arrives, because onActivityResult
     * uses it to find the fragment to notify.
     */
    private lateinit var activeFragmentTag: String
    /**
     * Starts as the activity's own manager and is replaced by whichever manager was passed to the
     * last open or findFileSelectorWithManager call, so later lookups search that manager.
     */
    private var fragmentManager: FragmentManager? = supportFragmentManager

    val cameraPermissionLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val filePermissionLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val documentPermissionLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    override fun setupController(view: View) {

    }

    fun findFileSelectorWithManager(
        fragmentManager: FragmentManager,
        fragmentTag: String
    ): FileSelectorFragment? {
        // As a side effect, this also changes where findFileSelector and onActivityResult look
        // afterwards.
        this.fragmentManager = fragmentManager
        return this.fragmentManager?.findFragmentByTag(fragmentTag) as? FileSelectorFragment
    }

    fun findFileSelector(tag: String): FileSelectorFragment? {
        return fragmentManager?.findFragmentByTag(tag) as? FileSelectorFragment
    }

    fun openCamera(fragmentManager: FragmentManager, fragmentTag: String) {
        activeFragmentTag = fragmentTag
        this.fragmentManager = fragmentManager
        if (PermissionHelper.hasCameraPermission(this))
            launchCameraIntent()
        else
            requestCameraPermission().let { data ->
                // Observe only once, repeated requests reuse the same live data
                if (!data.hasObservers())
                    // The observer stays registered for the activity's lifetime, so every later
                    // true value on the camera permission data launches the camera again.
                    data.observe(this) {
                        launchCameraIntent()
                    }
            }
    }

    fun launchCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(packageManager)?.also {
            // Create the File where the photo should go
            val photoFile: File? = ImageFileHelper.createImageFile(this)
            // Continue only if the File was successfully created
            photoFile?.also {
                // FileProvider requires this authority to match a provider declared in the
                // manifest; otherwise getUriForFile throws IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.simplytracking1.provider",
                    it
                )
                cameraPhotoPath = photoURI.toString()
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The camera app writes into photoURI, so the result intent carries no image data;
                // onActivityResult rebuilds it from cameraPhotoPath.
                startActivityForResult(takePictureIntent, 10)
            }
        }
    }

    fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "*/*"
        // The wildcard type is narrowed by EXTRA_MIME_TYPES, so only PDFs and images are offered.
        val mimeTypes = arrayOf("application/pdf", "image/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // Setting the action replaces ACTION_PICK, so the intent is sent as ACTION_GET_CONTENT
        // with request code 1000.
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, 1000)
    }

    fun showImagePicker(
        supportFragmentManager: FragmentManager?,
        fragmentTag: String,
        documentType: Int
    ) {
        // With a null manager no dialog is shown; otherwise the dialog's choice is routed to the
        // matching open call using the same manager and tag.
        supportFragmentManager?.also {
            FilePickerDialogFragment.newInstance(documentType).apply {
                onOptionSelected = { id ->
                    when (id) {
                        DefaultOpenOption.OPEN_DEFAULT_CAMERA -> openCamera(it, fragmentTag)
                        DefaultOpenOption.OPEN_DEFAULT_GALLERY -> openGallery(it, false, fragmentTag)
                        DefaultOpenOption.OPEN_DEFAULT_FILE -> openFilePicker(
                            fragmentTag, it
                        )
                    }
                }
            }.show(it, "Image_Picker_Dialog")
        }
    }

    fun openGallery(
        fragmentManager: FragmentManager,
        multiple: Boolean,
        fragmentTag: String
    ) {
        activeFragmentTag = fragmentTag
        this.fragmentManager = fragmentManager
        if (PermissionHelper.hasStoragePermission(this))
            launchGalleryIntent(multiple)
        else
            requestGalleryPermission().let { data ->
                data.removeObservers(this)
                data.observe(this) { launchGalleryIntent(multiple) }
            }
    }

    fun launchGalleryIntent(multiple: Boolean) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        // EXTRA_ALLOW_MULTIPLE is only added on API 18 and later; older devices get single
        // selection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        }
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9000)
    }

    fun requestCameraPermission(): LiveData<Boolean> {
        // Request code 10 is the same as the camera activity code, but permission results arrive
        // through onRequestPermissionsResult, so the two do not collide.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            10
        )
        return cameraPermissionLiveData
    }

    fun openFilePicker(fragmentTag: String, fragmentManager: FragmentManager) {
        activeFragmentTag = fragmentTag
        this.fragmentManager = fragmentManager
        // On Android 11 and later the file picker opens without checking storage permission.
        if (PermissionHelper.hasStoragePermission(this) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R))
            launchFilePicker()
        else
            requestGalleryPermission().let { data ->
                data.removeObservers(this)
                data.observe(this) { launchFilePicker() }
            }
    }

    fun requestGalleryPermission(): LiveData<Boolean> {
        // Permission is only requested when write access is missing; the same
        // filePermissionLiveData is returned either way.
        if (!PermissionHelper.hasWriteStoragePermission(this)) {
            PermissionHelper.requestStoragePermissions(this, 1000)
        }
        return filePermissionLiveData
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = ActivityResultHolder(requestCode, resultCode, data)
        // Cancelled or failed results are dropped, so no fragment LiveData changes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> {
                    // Runs only if a camera launch has stored a URI; the photo URI is wrapped in a
                    // new Intent and passed to result.attachTo before the event is posted and the
                    // fragment is notified.
                    if (::cameraPhotoPath.isInitialized) {
                        val intent = Intent()
                        intent.data = Uri.parse(cameraPhotoPath)
                        result.attachTo(intent)
                        EventBus.getDefault()
                            .post(DocumentException("camera_image_captured_event", result))
                        findFileSelector(activeFragmentTag)?.cameraResultLiveData?.value = result
                    }
                }
                9000 -> if (::activeFragmentTag.isInitialized) {
                    findFileSelector(activeFragmentTag)?.galleryResultLiveData?.value = result
                }
                1000 -> if (::activeFragmentTag.isInitialized) {
                    findFileSelector(activeFragmentTag)?.fileResultLiveData?.value = result
                }
                // Crop results are forwarded only when the returned Intent is non-null.
                69 -> data?.also {
                    findFileSelector(activeFragmentTag)?.cropPictureResultLiveData?.value = result
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.requestPermissions(this, arrayOf(*permissions))
        // Nothing is emitted on denial, so observers waiting in the open calls never fire; for
        // example, a denied camera request leaves openCamera's observer idle.
        if (PermissionHelper.isAllGranted(grantResults)) {
            when (requestCode) {
                10 -> {
                    EventBus.getDefault().post(DocumentException("camera_premission_approved"))
                    cameraPermissionLiveData.value = true
                }
                // Gallery and file requests share filePermissionLiveData, so a grant for either
                // one triggers whichever observer is currently attached.
                1000, 9000 -> {
                    EventBus.getDefault().post(DocumentException("file_premission_approved"))
                    filePermissionLiveData.value = true
                }

                // Codes 1002 and 1003 both set documentPermissionLiveData; only the posted event
                // name tells a share from a download.
                1002 -> {
                    EventBus.getDefault().post(
                        DocumentsFetchedEvent(
                            "share_document_file"
                        )
                    )
                    documentPermissionLiveData.value = true
                }

                1003 -> {
                    EventBus.getDefault().post(
                        DocumentsFetchedEvent(
                            "download_document_file"
                        )
                    )
                    documentPermissionLiveData.value = true
                }
            }
        }
    }

}
