/*
 * Holds state for attachment picking: result LiveData slots for gallery, file, attachment and
 * capture results, and a ConcatAdapter that shows a ClickableTextAdapter before an
 * AttachmentsAdapter. The adapters are built lazily, and at that moment they copy query,
 * onAttachmentPicked and selectedCount. Those values must therefore be set before
 * selectionManager, adapter or itemTouchHelper is first read. updateCount and isCountChanged
 * compare the adapter's list against selectedCount.
 */
package attachment.picker

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ConcatAdapter
import com.ixlevio.reportIssue.models.Attachment
import ui.base.ActivityResultHolder

class AttachmentViewModel : ViewModel() {

    var onAttachmentPicked: ((Uri, Attachment, Int?) -> Unit)? = null
    var photoPath: String? = null
    var selectedCount: Int? = 0
    var query: String = ""
    var limit: Int? = 0
    var isLoading: Boolean? = false
    var isEmpty: Boolean? = false
    val countLiveData: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }
    val galleryResultLiveData: MutableLiveData<ActivityResultHolder> by lazy { MutableLiveData<ActivityResultHolder>() }
    val fileResultLiveData: MutableLiveData<ActivityResultHolder> by lazy { MutableLiveData<ActivityResultHolder>() }
    val attachmentResultLiveData: MutableLiveData<ActivityResultHolder> by lazy { MutableLiveData<ActivityResultHolder>() }
    val captureResultLiveData: MutableLiveData<ActivityResultHolder> by lazy { MutableLiveData<ActivityResultHolder>() }
    val selectionManager: ClickableTextAdapter by lazy {
        // The callback reads limit each time it fires, not when the adapter is built, so later
        // changes to limit still reach countLiveData.
        ClickableTextAdapter(query) {
            countLiveData.value = limit
        }
    }
    val adapter: AttachmentsAdapter by lazy {
        AttachmentsAdapter(
            arrayListOf(),
            onAttachmentPicked,
            selectedCount
        ) {
            selectionManager.setItemVisible(it)
        }
    }

    /**
     * The order inside ConcatAdapter places selectionManager's rows above the attachment rows.
     */
    val itemTouchHelper: ConcatAdapter by lazy {
        ConcatAdapter(selectionManager, adapter)
    }

    fun getAttachments(): List<Attachment> {
        return adapter.getAttachmentList()
    }

    fun addAttachment(uri: Uri, type: String?) {
        adapter.addAttachment(
            Attachment(
                uri.toString(),
                type
            )
        )
    }

    fun updateCount(maxItems: Int) {
        selectedCount = maxItems
        adapter.maxItems = maxItems
        // A full rebind is used so every row sees the new maxItems.
        adapter.notifyDataSetChanged()
    }

    fun isCountChanged(): Boolean {
        // The result is false only when the sizes match; for example, 3 attachments with
        // selectedCount 3 gives false, and 2 attachments gives true.
        return (adapter.attachments.size != selectedCount) || selectedCount == null
    }


}
