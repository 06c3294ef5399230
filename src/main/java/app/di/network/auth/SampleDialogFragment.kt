/*
 * Bottom sheet that shows a heading and an image resource passed in through its arguments bundle.
 * newInstance writes both values under private keys. onCreateView inflates the binding and hands
 * its root to the base class through setView. onActivityCreated then reads the arguments back,
 * binds them and wires the close button to finish. The binding is lateinit, so bindContent must
 * not run before onCreateView.
 */
package app.di.network.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.base.BaseBottomSheetFragment
import app.ui.binding.DialogSampleKycImageBinding

class SampleDialogFragment : BaseBottomSheetFragment() {
    companion object {
        private const val SAMPLE_IMAGE_RESOURCE = "sample_image_resource"
        private const val DIALOG_HEADING = "dialog_heading"

        /**
         * The values travel in the arguments bundle, not in fields, so onActivityCreated can read
         * them back through requireArguments.
         */
        fun newInstance(dialogHeading: String, imageResource: Int):  SampleDialogFragment{
            val sampleDialogFragment = SampleDialogFragment()
            val args = Bundle()
            args.putString(DIALOG_HEADING, dialogHeading)
            args.putInt(SAMPLE_IMAGE_RESOURCE, imageResource)
            sampleDialogFragment.arguments = args
            return sampleDialogFragment
        }
    }

    lateinit var sampleDialogBinding: DialogSampleKycImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        sampleDialogBinding = DialogSampleKycImageBinding.inflate(inflater)
        setView(sampleDialogBinding.root)
        initDialog()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sampleDialogBinding.closeButton.setOnClickListener {
            finish()
        }
        // If a key is missing, Bundle.getInt returns 0 and getString returns null, and bindContent
        // accepts a null heading.
        bindContent(requireArguments().getString(DIALOG_HEADING),
            requireArguments().getInt(SAMPLE_IMAGE_RESOURCE))
    }

    fun bindContent(heading: String?, imageResource: Int) {
        sampleDialogBinding.sampleHeading.text = heading
        sampleDialogBinding.sampleImage.setImageResource(imageResource)
    }

    /**
     * The layout id is 0 because the view comes from the binding passed to setView.
     */
    override fun getLayoutId() = 0
}
