package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.ixlevio.R
import androidx.fragment.app.DialogFragment

/**
 * Base class for dialog fragments.
 */
abstract class BaseDialogFragment2 : DialogFragment() {

    private var dialog: Dialog? = null

    /**
     * Returns the dialog layout resource id.
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Returns whether the dialog layout is full screen.
     *
     * @return `true` if it is full screen else `false`
     */
    abstract fun isFullScreen(): Boolean

    /**
     * Returns whether to close/dismiss on outside touch.
     *
     * @return `true` on outside touch and/or back pressed is dismissible else `false`
     */
    abstract fun isDismissibleOnTouch(): Boolean

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // Subclasses that return null here cause a crash, because building the dialog requires a
        // view.
        val view = createContentView()!!

        this.dialog = Dialog(view.context)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setContentView(view)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return dialog!!

    }

    /** Closes the dialog. */
    fun dismissDialog() = dismiss()

    fun getCurrentDialog(): Dialog? {

        return dialog
    }


    /**
     * Sets the custom content view of the Dialog box.
     *
     * @return View
     */
    open fun createContentView(): View? {
        val layoutInflater = activity?.layoutInflater
        // The layout is inflated against a throwaway LinearLayout without being attached, so its
        // root layout params are resolved; without an activity it returns null.
        return if (null != layoutInflater) layoutInflater.inflate(
            getLayoutResId(),
            LinearLayout(activity),
            false
        ) else null
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Cancel flags are applied again here so that isDismissibleOnTouch overrides the earlier
        // setCanceledOnTouchOutside(false) set when the dialog was built.
        val dialog = getDialog()
        dialog?.let {
            val window = it.window
            if (window != null) {
                //setting custom dimensions according full screen
                if (isFullScreen()) {
                    // In full-screen mode the background is transparent and nothing is dimmed, so
                    // the content view has to draw its own background.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window.setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                } else {
                    // Only non-full-screen dialogs get the window animation and wrap their height
                    // to the content.
                    window.attributes.windowAnimations = R.style.DialogWindowAnimation
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            it.setCancelable(isDismissibleOnTouch())
            it.setCanceledOnTouchOutside(isDismissibleOnTouch())
        }

    }
}
